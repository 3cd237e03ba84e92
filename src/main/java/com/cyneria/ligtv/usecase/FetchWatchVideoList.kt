/*
 * Loads the watch video list with the component's paging, which defaults to page 1 and size 20.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity

suspend fun MainPageUseCase.fetchWatchVideoList(
    componentItemEntity: ComponentsItemViewEntity
) =
    watchUseCase.getWatchVideList(
        componentItemEntity.componentSettingViewEntity?.source?.pageIndex ?: 1,
        componentItemEntity.componentSettingViewEntity?.source?.pageSize ?: 20
    )
