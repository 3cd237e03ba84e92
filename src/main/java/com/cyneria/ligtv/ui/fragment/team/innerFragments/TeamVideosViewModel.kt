/*
 * Loads a team's video sections and publishes each one to its own LiveData for the screen to
 * observe. Three loaders take a flow from TournamentVideoUseCase, run its upstream on
 * Dispatchers.IO, reshape a Success list in map, and pass each result, with the shared
 * errorMessage, to postDataHolder. Error values pass through unchanged. The do-not-miss and
 * highlight loaders flatten nested item lists and insert an ad item before every third video,
 * while the organization loader calls OrganizationUseCase directly. Each call launches an
 * independent coroutine in viewModelScope, so repeated calls run concurrently with no ordering
 * between them and are cancelled when the ViewModel is cleared.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.MultiParamObject
import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.OrganizationUseCase
import com.cyneria.ligtv.usecase.TournamentVideoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class TeamVideosViewModel @Inject constructor(
    private val useCase: TournamentVideoUseCase, private val organizationUseCase: OrganizationUseCase
) : BaseViewModel() {

    /**
     * Receives the result of getOrganizationDetail; its value type is nullable.
     */
    val liveOrganizationResponse = MutableLiveData<SelectionViewEntity?>()
    /**
     * Filled only by getSummarizaOfMatchVideos.
     */
    val liveComingSoon = MutableLiveData<List<GrandAdapterItem>>()
    val liveHighlights = MutableLiveData<List<GrandAdapterItem>>()
    /**
     * Results of getDoNotMissVideos are split by isLoadMore: first-page loads go here and later
     * pages go to liveDoNotMissListForLoadMore, so an observer can tell a fresh list from a page
     * to append.
     */
    val liveDoNotMissList = MutableLiveData<List<GrandAdapterItem>>()
    val liveDoNotMissListForLoadMore = MutableLiveData<List<GrandAdapterItem>>()


    /**
     * Requests page pageIndex with 12 items per page, passing teamName and the fixed "videohaber"
     * value in a MultiParamObject. isLoadMore decides both whether captions are prepended and
     * which LiveData gets the result.
     */
    fun getDoNotMissVideos(pageIndex: Int, teamName: String, isLoadMore: Boolean = false) {
        viewModelScope.launch {
             // flowOn moves only the use-case flow upstream to IO. The map and collect below run
             // in viewModelScope's context.
             useCase.getVideos(
                MultiParamObject(teamName, "videohaber"),
                 pageIndex,
                 12,
                 GrandItemType.GRAND_VIDEO
            ).flowOn(Dispatchers.IO)
                 .map{ holderWrapper ->
                     when (holderWrapper) {
                         is DataHolder.Error -> holderWrapper
                         is DataHolder.Success -> {
                             // The output is a flat list built from each VIDEOS component's inner
                             // list. Null entries and entries of any other component type
                             // contribute nothing.
                             val newList = mutableListOf<GrandAdapterItem>()

                             holderWrapper.data.forEach {
                                 when (it?.componentsItemViewEntity?.componentType) {
                                     // On a first page, each VIDEOS component adds its own
                                     // caption. The index below restarts at 0 for each component's
                                     // list.
                                     ComponentType.VIDEOS -> {
                                         // The caption is only shown on the first page
                                         if (!isLoadMore) {
                                             newList.add(
                                                 GrandAdapterItem(
                                                     text = "# BUNLARI DA KAÇIRMAYIN!",
                                                     type = GrandItemType.GRAND_CAPTION,
                                                     componentsItemViewEntity = ComponentsItemViewEntity(
                                                         ComponentType.NONE
                                                     )
                                                 )
                                             )
                                         }

                                         // An ad item goes before every third video
                                         it.list?.onEachIndexed { index, grandAdapterItem ->
                                             if (index % 3 == 0 && index > 0) newList.add(
                                                 (adGrandAdapterItem(null))
                                             )
                                             // For a list of 7 videos, ads land before indices 3
                                             // and 6, giving v0 v1 v2 ad v3 v4 v5 ad v6, which is
                                             // 9 items. A list never starts or ends with an ad.
                                             newList.add(grandAdapterItem)
                                         }
                                     }
                                     else -> {
                                         //other types
                                     }
                                 }
                             }
                             DataHolder.Success(newList)
                         }

                     } as DataHolder<List<GrandAdapterItem>>
                 }
                 .collect {
                // Errors are routed by the same flag, so a failed load-more reaches only
                // liveDoNotMissListForLoadMore.
                if (!isLoadMore)
                    it.postDataHolder(liveDoNotMissList, errorMessage)
                else
                    it.postDataHolder(liveDoNotMissListForLoadMore, errorMessage)
            }
        }
    }

    /**
     * The nullable ids are passed unchanged to the use case.
     */
    fun getHighlights(organizationId: Long?, seasonId: Long?, teamId: Long?) {

        viewModelScope.launch {
            useCase.getVideoHighlightByTeamId(organizationId, seasonId, teamId)
                .flowOn(Dispatchers.IO)
                .map { holderWrapper ->
                     when (holderWrapper) {
                         is DataHolder.Error -> holderWrapper
                         is DataHolder.Success -> {
                             val newList = mutableListOf<GrandAdapterItem>()

                             // Each element's list is appended in order. Ad spacing restarts for
                             // each element because index counts within that list, so two lists of
                             // 3 videos produce no ads at all.
                             holderWrapper.data.forEach { videoWithlistResponse ->
                                 videoWithlistResponse?.list?.onEachIndexed { index, grandAdapterItem ->
                                     if (index % 3 == 0 && index > 0) newList.add(
                                         (adGrandAdapterItem(null))
                                     )
                                     newList.add(grandAdapterItem)
                                 }
                             }
                             DataHolder.Success(newList)
                         }
 
                     } as DataHolder<List<GrandAdapterItem>>
                 }.collect {
                     it.postDataHolder(liveHighlights, errorMessage)
                 }
        }
    }


    fun getOrganizationDetail(teamRewriteId: String) {
        viewModelScope.launch {
            // The result of this call is posted as returned, with no mapping and no dispatcher
            // switch in this method.
            organizationUseCase.getHighlightedSeasonInfoByTeamRewriteId(teamRewriteId, false)
                .postDataHolder(liveOrganizationResponse, errorMessage)
        }
    }


    @ExperimentalCoroutinesApi
    fun getSummarizaOfMatchVideos(rewriteid: String) {
        viewModelScope.launch {
            // Fetches page 1 with 4 items for the single "one-cikan" value, typed as coming-soon
            // elements.
            useCase.getVideos(
                MultiParamObjectWithList(
                    listOf("one-cikan")
                ), 1, 4, GrandItemType.GRAND_VIDEO_COMING_SOON_ELEMENT
            ).flowOn(Dispatchers.IO)
                .map { holderWrapper ->
                     when (holderWrapper) {
                         is DataHolder.Error -> holderWrapper
                         is DataHolder.Success -> {
                             val newList = mutableListOf<GrandAdapterItem>()
                             // Only null entries are dropped here. Unlike the other two video
                             // loaders, no captions or ads are added.
                             holderWrapper.data.forEach { grandAdapterItem ->
                                 if (grandAdapterItem != null) newList.add(grandAdapterItem)
                             }
                             DataHolder.Success(newList)
                         }
 
                     } as DataHolder<List<GrandAdapterItem>>
                 }.collect {
                     it.postDataHolder(liveComingSoon, errorMessage)
                 }
        }
    }

}
