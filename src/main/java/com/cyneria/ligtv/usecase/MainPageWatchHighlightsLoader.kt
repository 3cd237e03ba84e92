/*
 * Fetches video highlights for a main-page component. It sends the component's tags, resolved
 * against rewriteId, to the watch use case from mainPageUseCase, with no paging values.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.VideoHighlightListViewEntity

class MainPageWatchHighlightsLoader(private val mainPageUseCase: MainPageUseCase, private val rewriteId: String?) {
    suspend operator fun invoke(entity: ComponentsItemViewEntity): DataHolder<VideoHighlightListViewEntity?> {
        val watchUseCase = mainPageUseCase.watchUseCase
        // Is null when the component has no settings, and it is passed on unwrapped.
        val list = entity.componentSettingViewEntity?.getMultiCastCallTags(rewriteId)
        // The !! throws if watchUseCase is null.
        return watchUseCase!!.getWatchHighlights(list)
    }

}
