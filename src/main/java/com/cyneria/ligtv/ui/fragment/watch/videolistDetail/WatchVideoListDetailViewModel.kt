/*
 * Fetches one video list's detail by its rewrite id on the IO dispatcher and passes the result to
 * postDataHolder along with videoItems, which the screen observes.
 */
package com.cyneria.ligtv.ui.fragment.watch.videolistDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.viewEntity.VideoListDetailViewEntity
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.WatchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class WatchVideoListDetailViewModel @Inject constructor(
    private val watchUseCase: WatchUseCase,
) : BaseViewModel() {
    val videoItems = MutableLiveData<VideoListDetailViewEntity?>()

    fun loadPage(reWriteId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val items = watchUseCase.getWatchVideoListDetail(reWriteId)
            // A null result from the use case posts nothing, so videoItems keeps its previous
            // value.
            items?.let {
                postDataHolder(it, videoItems, null)
            }

        }
    }
}
