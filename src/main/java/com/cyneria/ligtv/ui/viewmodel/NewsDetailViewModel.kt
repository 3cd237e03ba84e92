/*
 * Loads news detail page items through DetailPageUseCase, either by a rewrite id or from a CDN
 * URL, and passes each result with the inherited errorMessage to postDataHolder, which targets
 * liveNewsDetailPageEntities. Both loaders share that one LiveData, so observers see whichever
 * result is handed over last.
 */
package com.cyneria.ligtv.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.DetailPageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class NewsDetailViewModel @Inject constructor(
    private val detailPageUseCase: DetailPageUseCase,
) :
    BaseViewModel() {
    /**
     * Shared target of both loaders, holding the adapter items the detail screen is built from.
     */
    val liveNewsDetailPageEntities = MutableLiveData<List<GrandAdapterItem>>()

    /**
     * news detail
     * */
    fun getNewsDetail(
        rewriteiId: String,
        isShowRelatedNews: Boolean? = null
    ) {
        // Runs the use case call on Dispatchers.IO, and viewModelScope cancels it when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            postDataHolder(
                detailPageUseCase.getNewsDetailWithRewriteId(rewriteiId, isShowRelatedNews),
                liveNewsDetailPageEntities,
                errorMessage
            )
        }
    }

    /**
     * news detail
     * */
    fun getNewsDetailFromCdnWithUrl(cdnUrl: String, isShowRelatedNews: Boolean?) {
        viewModelScope.launch(Dispatchers.IO) {
            postDataHolder(detailPageUseCase.getNewsDetailFromCdnWithUrl(cdnUrl), liveNewsDetailPageEntities, errorMessage)
        }
    }
}
