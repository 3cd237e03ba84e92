/*
 * Loads paged video lists and photo galleries through two use cases, turns each successful result
 * into a flat adapter list with ad placeholders, and posts it to LiveData. Each load call starts a
 * coroutine on the Default dispatcher, maps the holders the flow emits, and then sends them, based
 * on isLoadMore, either to the first-page LiveData or to the load-more LiveData. Non-success
 * holders pass through unchanged to postDataHolder together with errorMessage.
 */
package com.cyneria.ligtv.ui.fragment.videoListPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.TournamentPhotoGalleryUseCase
import com.cyneria.ligtv.usecase.VideoListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class VideoAndGalleryPageViewModel @Inject constructor(
    private val videoListUseCase: VideoListUseCase,
    private val tournamentPhotoGalleryUseCase: TournamentPhotoGalleryUseCase
) : BaseViewModel() {

    /**
     * Receives video pages loaded with isLoadMore false; pages loaded with isLoadMore true go to
     * the next field instead, so observers need both.
     */
    val liveVideoListEntities = MutableLiveData<List<GrandAdapterItem>>()
    val liveVideoListEntitiesForLoadMore = MutableLiveData<List<GrandAdapterItem>>()
    val livePhotoGalleryEntities = MutableLiveData<List<GrandAdapterItem>>()
    val livePhotoGalleryEntitiesForLoadMore = MutableLiveData<List<GrandAdapterItem>>()

    // Flattens gallery/video components and inserts an ad item before every sixth entry
    private fun setAdForGrandAdapterItem(items: List<GrandAdapterItem?>): List<GrandAdapterItem> {
        // Example: a gallery component with 8 items yields ad, items 0–5, ad, items 6–7. The index
        // restarts for each component, so every component's list begins with an ad. Null items and
        // component types other than these three are dropped.
        return mutableListOf<GrandAdapterItem>().apply {
            items.forEach { item ->
                item?.apply {
                    when (componentsItemViewEntity.componentType) {
                        ComponentType.AD -> {
                            // AD components are kept whole rather than flattened, and no extra ad
                            // is added next to them.
                            add(this)
                        }

                        ComponentType.PHOTO_GALLERIES -> {
                            list?.forEachIndexed { index, pageItem ->
                                if (index % 6 == 0)
                                    add(adGrandAdapterItem(null))
                                add(pageItem)
                            }
                        }

                        ComponentType.WATCH_VIDEO_LIST -> {
                            list?.forEachIndexed { index, pageItem ->
                                if (index % 6 == 0)
                                    add(adGrandAdapterItem(null))
                                add(pageItem)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    fun loadItemsForGallery(
        pageIndex: Int,
        isLoadMore: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // isLoadMore is passed to the use case and also chooses the target LiveData. orEmpty
            // below turns null success data into an empty list.
            tournamentPhotoGalleryUseCase.getPhotoGalleryEntities(null, pageIndex, isLoadMore)
                .map { holder ->
                    (if (holder is DataHolder.Success) {
                        DataHolder.Success(setAdForGrandAdapterItem(holder.data.orEmpty()))
                    } else {
                        holder
                    }) as DataHolder<List<GrandAdapterItem>>
                }
                .collect {
                    when {
                        !isLoadMore -> it.postDataHolder(
                            livePhotoGalleryEntities,
                            errorMessage
                        )

                        else -> it.postDataHolder(livePhotoGalleryEntitiesForLoadMore, errorMessage)
                    }
                }

        }
    }


    fun loadItemsForVideoList(
        pageIndex: Int,
        isLoadMore: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // Only pageIndex reaches this use case; isLoadMore is used solely to choose the target
            // LiveData.
            videoListUseCase.getVideoList(pageIndex)
                .map { holder ->
                    (if (holder is DataHolder.Success) {
                        // Unlike the gallery path, holder.data is passed without orEmpty.
                        DataHolder.Success(setAdForGrandAdapterItem(holder.data))
                    } else {
                        holder
                    }) as DataHolder<List<GrandAdapterItem>>
                }
                .collect {
                    when {
                        !isLoadMore -> it.postDataHolder(liveVideoListEntities, errorMessage)
                        else -> it.postDataHolder(liveVideoListEntitiesForLoadMore, errorMessage)
                    }
                }
        }
    }
}
