/*
 * Loads two lists for the YouTube broadcast page as soon as the view model is created: related
 * news and the broadcast items. Each load runs on the Default dispatcher inside viewModelScope, so
 * it ends when the view model is cleared. Each load hands the use case result to postDataHolder
 * along with its target LiveData and the shared errorMessage.
 */
package com.cyneria.ligtv.ui.fragment.youtubeBroadcast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.YoutubeBroadcastUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class YoutubeBroadcastPageViewModel @Inject constructor(private val youtubeBroadcastUseCase: YoutubeBroadcastUseCase): BaseViewModel() {

    val liveRelatedNews = MutableLiveData<List<GrandAdapterItem>>()
    val liveBroadcast = MutableLiveData<List<GrandAdapterItem>>()

    /**
     * Both loads start as separate coroutines, so the two LiveData may be filled in either order.
     */
    init {
        fillRelatedNews()
        fillYoutubeBroadcast()
    }

    fun fillRelatedNews(){
        viewModelScope.launch(Dispatchers.Default) {
            val data = youtubeBroadcastUseCase.fillRelatedNews()
            data.postDataHolder(liveRelatedNews, errorMessage)
        }
    }

    fun fillYoutubeBroadcast(){
        viewModelScope.launch(Dispatchers.Default) {
            val data = youtubeBroadcastUseCase.fillYoutubeBroadcast()
            data.postDataHolder(liveBroadcast, errorMessage)
        }
    }

}
