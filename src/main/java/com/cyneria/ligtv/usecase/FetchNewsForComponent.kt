/*
 * Chooses the news endpoint for a main-page component by its type. Headline components query by
 * multicast tags, and every other type fetches the main headline list. Both branches take their
 * paging from the component's source.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity

suspend fun MainPageUseCase.fetchNewsForComponent(
    componentItemEntity: ComponentsItemViewEntity,
    rewriteId: String
) =
    when (componentItemEntity.componentType) {
        // A null setting, source or page index gives page 0 here, not the page 1 used by the other
        // fetchers, and the page size falls back to 20.
        ComponentType.HEADLINE -> {
            newsUsecase.getNewsByMultiTagRewriteId(
                MultiParamObjectWithList(
                    componentItemEntity.componentSettingViewEntity?.getMultiCastCallTags(
                        rewriteId
                    )
                ),
                componentItemEntity.componentSettingViewEntity?.source?.let { source ->
                    source.pageIndex ?:0
                }?:0,
                componentItemEntity.componentSettingViewEntity?.source?.let { source ->
                    source.pageSize ?:20
                }?:20
            )
        }
        else -> {
            // No rewrite id or tags are used here, so for a null source this becomes
            // getMainHeadline(0, 20).
            newsUsecase.getMainHeadline(
                componentItemEntity.componentSettingViewEntity?.source?.let { source ->
                    source.pageIndex ?:0
                } ?:0,
                componentItemEntity.componentSettingViewEntity?.source?.let { source ->
                    source.pageSize ?:20
                }?:20
            )
        }
    }
