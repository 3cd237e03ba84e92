/*
 * Fetches news for a main-page component. It wraps the component's tags, resolved against
 * rewriteId, in a MultiParamObjectWithList and asks the shared news use case for one page.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity

class MainPageNewsLoader(private val mainPageUseCase: MainPageUseCase, private val rewriteId: String?) {
    suspend operator fun invoke(entity: ComponentsItemViewEntity): DataHolder<NewsListViewEntity?> {
        val newsUseCase = mainPageUseCase.newsUsecase
        val list = MultiParamObjectWithList(entity.componentSettingViewEntity?.getMultiCastCallTags(rewriteId))
        // With no settings or source, paging starts at index 0 with 20 items per page.
        val pageIndex = entity.componentSettingViewEntity?.source?.pageIndex ?: 0
        val pageSize = entity.componentSettingViewEntity?.source?.pageSize ?: 20

        // The !! throws if mainPageUseCase carries no news use case.
        return newsUseCase!!.getNewsByMultiTagRewriteId(list,pageIndex,pageSize)
    }

}
