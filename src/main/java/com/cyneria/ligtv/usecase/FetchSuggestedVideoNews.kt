/*
 * Fetches suggested video news ranked by hit count, filtered by the component's multicast tags for
 * the rewrite id.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity

/**
 * Paging comes from the component's source, and a null settings or source object gives page 1 and
 * size 20.
 */
suspend fun MainPageUseCase.fetchSuggestedVideoNews(
    componentItemEntity: ComponentsItemViewEntity,
    rewriteId: String
) =
    watchUseCase.getSuggestedvideonewsbyhitcount(
        MultiParamObjectWithList(
            componentItemEntity.componentSettingViewEntity?.getMultiCastCallTags(
                rewriteId
            )
        ),
        componentItemEntity.componentSettingViewEntity?.source?.pageIndex
            ?: 1,
        componentItemEntity.componentSettingViewEntity?.source?.pageSize ?: 20
    )
