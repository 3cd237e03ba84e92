/*
 * Loads a tournament's photo galleries through the use case and turns each successful result into
 * a flat adapter list with ad placeholders mixed in. loadItems starts a coroutine in
 * viewModelScope and runs the use case flow on the IO dispatcher. It reshapes Success results and
 * passes every other DataHolder state through unchanged. The isLoadMore flag decides which of the
 * two LiveData fields gets each emission, so the first page and later pages are observed
 * separately.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.TournamentPhotoGalleryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class TournamentPhotoGalleriesViewModel @Inject constructor(
    val tournamentPhotoGalleryUseCase: TournamentPhotoGalleryUseCase,
) : BaseViewModel() {
    /**
     * Receives every emission of a load started with isLoadMore false.
     */
    val livePhotoGalleryEntities = MutableLiveData<List<GrandAdapterItem>>()
    val livePhotoGalleryEntitiesForLoadMore = MutableLiveData<List<GrandAdapterItem>>()

    @ExperimentalCoroutinesApi
    fun loadItems(leagueName: String?, pageIndex: Int, isLoadMore: Boolean = false) {
        viewModelScope.launch {
            // flowOn moves only the use case flow onto IO; the map and collect steps below run in
            // viewModelScope's context.
            tournamentPhotoGalleryUseCase.getPhotoGalleryEntities(
                leagueName,
                pageIndex,
                isLoadMore
            )
                .flowOn(Dispatchers.IO)
                .map { result ->
                    (if (result is DataHolder.Success) {
                        val items = ArrayList<GrandAdapterItem>()
                        // A null data list and null elements are skipped, and output order follows
                        // input order.
                        result.data?.forEach { element ->
                            element?.run {
                                // Components of any other type are left out of the output.
                                when (componentsItemViewEntity.componentType) {
                                    // Ad components are kept whole, while gallery components are
                                    // replaced by the items of their inner list.
                                    ComponentType.AD -> items.add(element)
                                    ComponentType.PHOTO_GALLERIES -> {
                                        // An ad is placed before every sixth gallery item
                                        this.list?.forEachIndexed { index, photoItem ->
                                            if (index % 6 == 0) {
                                                // For example, 8 photos get ads before index 0 and
                                                // index 6, giving 10 entries.
                                                items.add(adGrandAdapterItem(null))
                                            }
                                            items.add(photoItem)
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                        DataHolder.Success(items)
                    } else {
                        // Non-success states pass through as they are, and the cast only retypes
                        // them.
                        result
                    }) as DataHolder<List<GrandAdapterItem>>
                }
                .collect { result ->
                    if (!isLoadMore) {
                        result.postDataHolder(livePhotoGalleryEntities, errorMessage)
                    } else {
                        result.postDataHolder(livePhotoGalleryEntitiesForLoadMore, errorMessage)
                    }
                }
        }
    }

}
