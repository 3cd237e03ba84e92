/*
 * Fetches one page of news for a main-page component. It builds a multi-tag request from the
 * component's settings and rewriteId, then passes it with paging values to the news use case that
 * mainPageUseCase holds.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity

class MainPageNewsFirstPageLoader(private val mainPageUseCase: MainPageUseCase, private val rewriteId: String?) {

    suspend operator fun invoke(viewEntity: ComponentsItemViewEntity): DataHolder<NewsListViewEntity?> {
        val newsUseCase = mainPageUseCase.newsUsecase
        val list = MultiParamObjectWithList(viewEntity.componentSettingViewEntity?.getMultiCastCallTags(rewriteId))
        // Falls back to page 1 when the settings or source are null; the other news loaders fall
        // back to 0 instead.
        val pageIndex = viewEntity.componentSettingViewEntity?.source?.pageIndex ?: 1
        val pageSize = viewEntity.componentSettingViewEntity?.source?.pageSize ?: 20

        // newsUsecase must be non-null before invoke, or the !! throws.
        return newsUseCase!!.getNewsByMultiTagRewriteId(list, pageIndex,pageSize)
    }
}
