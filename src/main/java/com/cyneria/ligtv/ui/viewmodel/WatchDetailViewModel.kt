/*
 * Loads two independent things for the watch detail screen, each on Dispatchers.IO: the video's
 * own rows and the layout config. Each request fills its own LiveData, so the two can finish in
 * either order. Only getWatchDetail routes failures to errorMessage; getLayouts drops them
 * silently.
 */
package com.cyneria.ligtv.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.ConfigUseCase
import com.cyneria.ligtv.usecase.WatchDetailPageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Watch detail: the video's own rows (by rewriteId) and the watch-detail layout for "more videos".
 */
@HiltViewModel
class WatchDetailViewModel @Inject constructor(
    private val watchDetailUseCase: WatchDetailPageUseCase,
    private val configUseCase: ConfigUseCase
) : BaseViewModel() {

    /**
     * Holds the video's detail rows, filled through postDataHolder from getWatchDetail.
     */
    val liveWatchDetailPageEntities = MutableLiveData<List<GrandAdapterItem>>()

    /**
     * Only ever receives a Success holder, so observers never see a failed layout; a failure
     * leaves the previous value in place.
     */
    val liveLayout = MutableLiveData<DataHolder<MainPageViewEntity>>()

    fun getWatchDetail(rewriteId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            postDataHolder(watchDetailUseCase.getNewsDetailWithRewriteId(rewriteId), liveWatchDetailPageEntities, errorMessage)
        }
    }

    fun getLayouts() {
        viewModelScope.launch(Dispatchers.IO) {
            val layout = configUseCase.getWatchDetailLayout()
            // postValue is used because this runs on an IO thread. Any non-Success result is
            // dropped without a message.
            if (layout is DataHolder.Success) liveLayout.postValue(layout)
        }
    }
}
