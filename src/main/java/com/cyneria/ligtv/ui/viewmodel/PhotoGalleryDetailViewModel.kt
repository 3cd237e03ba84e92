/*
 * Fetches a photo gallery's detail page by its rewrite id and exposes its rows as LiveData. The
 * use case result, the live list and the shared errorMessage are all handed to postDataHolder,
 * which decides what each receives.
 */
package com.cyneria.ligtv.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.DetailPageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoGalleryDetailViewModel @Inject constructor(
    private val detailPageUseCase: DetailPageUseCase,
) :
    BaseViewModel() {
    /**
     * Holds the gallery detail rows. It is written from a background coroutine, so it is updated
     * through postDataHolder rather than set directly.
     */
    val livePhotoGalleryDetailPageEntities = MutableLiveData<List<GrandAdapterItem>>()

    /**
     * photo gallery detail
     * */
    fun getPhotoGalleryDetail(rewriteId: String) {
        // The use case call runs on Dispatchers.IO to keep it off the main thread. The coroutine
        // is cancelled together with viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            postDataHolder(
                detailPageUseCase.getPhotoGalleryDetailWithRewriteId(rewriteId),
                livePhotoGalleryDetailPageEntities,
                errorMessage
            )
        }
    }
}
