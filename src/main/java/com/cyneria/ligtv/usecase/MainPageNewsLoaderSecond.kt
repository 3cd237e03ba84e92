/*
 * Requests one page of news for a main-page component. It builds the tag list from the component
 * settings and rewriteId, then calls the news use case from mainPageUseCase.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity

class MainPageNewsLoaderSecond(private val mainPageUseCase: MainPageUseCase, private val rewriteId: String?) {
    suspend operator fun invoke(entity: ComponentsItemViewEntity): DataHolder<NewsListViewEntity?> {
        val newsUseCase = mainPageUseCase.newsUsecase
        val list = MultiParamObjectWithList(entity.componentSettingViewEntity?.getMultiCastCallTags(rewriteId))
        // Missing settings give page index 0 and page size 20.
        val pageIndex = entity.componentSettingViewEntity?.source?.pageIndex ?: 0
        val pageSize = entity.componentSettingViewEntity?.source?.pageSize ?: 20

        // A null newsUsecase makes the !! throw before any request is made.
        return newsUseCase!!.getNewsByMultiTagRewriteId(list,pageIndex,pageSize)
    }

}
