/*
 * Requests news that match the component's multicast tags for a rewrite id, using the component's
 * source paging.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity

/**
 * If the settings or source is missing, paging falls back to page 1 and size 20, and missing
 * settings give null tags.
 */
suspend fun MainPageUseCase.fetchNewsByMultiTag(
    componentItemEntity: ComponentsItemViewEntity,
    rewriteId: String
) =
    newsUsecase.getNewsByMultiTagRewriteId(
        MultiParamObjectWithList(
            componentItemEntity.componentSettingViewEntity?.getMultiCastCallTags(
                rewriteId
            )
        ),
        componentItemEntity.componentSettingViewEntity?.source?.pageIndex ?: 1,
        componentItemEntity.componentSettingViewEntity?.source?.pageSize ?: 20
    )
