/*
 * Loads a page of news for a main-page component. The component's tags for rewriteId become a
 * MultiParamObjectWithList, which goes with the paging values to the shared news use case.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity

class MainPageNewsLoaderThird(private val mainPageUseCase: MainPageUseCase, private val rewriteId: String?) {
    suspend operator fun invoke(entity: ComponentsItemViewEntity): DataHolder<NewsListViewEntity?> {
        val newsUseCase = mainPageUseCase.newsUsecase
        val list = MultiParamObjectWithList(entity.componentSettingViewEntity?.getMultiCastCallTags(rewriteId))
        // A null setting or source yields index 0 and size 20.
        val pageIndex = entity.componentSettingViewEntity?.source?.pageIndex ?: 0
        val pageSize = entity.componentSettingViewEntity?.source?.pageSize ?: 20

        // The !! requires newsUsecase to be set beforehand.
        return newsUseCase!!.getNewsByMultiTagRewriteId(list,pageIndex,pageSize)
    }

}
