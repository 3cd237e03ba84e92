/*
 * Loads tournament video lists and organization info and publishes them to LiveData fields that
 * the UI observes. Each public method launches a coroutine in viewModelScope and runs the use-case
 * flow upstream on Dispatchers.IO. Successful holders are reshaped by inserting ad items, or a
 * caption, before postDataHolder posts them, while every other holder passes through unchanged.
 * The methods share no state besides these fields and need no call order, but two fields carry
 * do-not-miss results, chosen by the isLoadMore flag.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@HiltViewModel
class TournamentVideosViewModel @Inject constructor(
    private val useCase: TournamentVideoUseCase,
    private val organizationUseCase: OrganizationUseCase
) : ViewModel() {

    /**
     * Receives each holder emitted by getOrganizationDetail.
     */
    val liveOrganizationResponse = MutableLiveData<SelectionViewEntity?>()
    /**
     * Receives coming-soon videos from getSummarizaOfMatchVideos, each followed by an ad item.
     */
    val liveComingSoon = MutableLiveData<List<GrandAdapterItem>>()
    /**
     * Receives round highlights from getHighlights, with ads interleaved.
     */
    val liveHighlights = MutableLiveData<List<GrandAdapterItem>>()
    /**
     * Receives do-not-miss results when isLoadMore is false; these lists start with the caption
     * item.
     */
    val liveDoNotMissList = MutableLiveData<List<GrandAdapterItem>>()
    /**
     * Receives do-not-miss results when isLoadMore is true; these lists have no caption.
     */
    val liveDoNotMissListForLoadMore = MutableLiveData<List<GrandAdapterItem>>()

    /**
     * Asks the organization use case for highlighted season info by rewrite id, always passing
     * false as its boolean argument, and posts every emitted holder.
     */
    fun getOrganizationDetail(organizationRewriteId: String) {
        viewModelScope.launch {
            organizationUseCase.getHighlightedSeasonInfoByRewriteId(
                organizationRewriteId,
                false
            ).postDataHolder(liveOrganizationResponse, null)
        }
    }


    /**
     * Opt-in marker for an experimental coroutine API; the method takes a league name that its
     * body never reads.
     */
    @ExperimentalCoroutinesApi
    fun getSummarizaOfMatchVideos(
        argLeagueName: String,
    ) {
        viewModelScope.launch {
            // Requests page 1 with size 4. Each non-null entry is kept and followed by one ad item,
            // and null entries are dropped.
            useCase.getVideos(
                MultiParamObjectWithList(listOf("one-cikan")),
                1,
                4,
                GrandItemType.GRAND_VIDEO_COMING_SOON_ELEMENT
            )
                .flowOn(Dispatchers.IO)
                .map { holder ->
                    if (holder is DataHolder.Success) {
                        // Example: data [A, null, B] becomes [A, ad, B, ad], so the output holds
                        // two items per non-null entry.
                        DataHolder.Success(holder.data.flatMap {
                            if (it != null) {
                                listOf(
                                    it, adGrandAdapterItem(null)
                                )
                            } else emptyList()
                        })
                    } else holder
                }.collect { holder ->
                    holder.postDataHolder(liveComingSoon, null)
                }
        }
    }

    /**
     * All five ids may be null and are forwarded to the use case unchanged.
     */
    fun getHighlights(
        sportId: Long?,
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        round: Long?
    ) {
        viewModelScope.launch {
            useCase.getVideoHighlightByRound(sportId, organizationId, seasonId, stageId, round)
                .flowOn(Dispatchers.IO)
                .map { holder ->
                    if (holder is DataHolder.Success) {
                        // Flattens every section's list into one list; a null section or a null
                        // list adds nothing. Example: v0 to v6 become v0 v1 v2 ad v3 v4 v5 ad v6.
                        DataHolder.Success(holder.data.flatMap {
                            // An ad slot goes before every third video after the first.
                            it?.list?.flatMapIndexed { index, grandAdapterItem ->
                                if (index % 3 == 0 && index > 0) {
                                    listOf(
                                        adGrandAdapterItem(null), grandAdapterItem
                                    )
                                } else {
                                    listOf(grandAdapterItem)
                                }
                            } ?: emptyList()
                        })
                    } else holder
                }.collect { holder ->
                    holder.postDataHolder(liveHighlights, null)
                }
        }
    }

    /**
     * Requests pages of 12 items. isLoadMore decides whether the caption is added and which field
     * receives the result.
     */
    fun getDoNotMissVideos(rewriteid: String, pageIndex: Int, isLoadMore: Boolean = false) {
        viewModelScope.launch {
            useCase.getVideos(
                MultiParamObject(
                    rewriteid,
                    "videohaber"
                ),
                pageIndex,
                12,
                GrandItemType.GRAND_VIDEO
            )
                .flowOn(Dispatchers.IO)
                .map { holder ->
                    if (holder is DataHolder.Success) {
                        // Sections are flattened into a single list, which is wrapped in a new
                        // Success holder.
                        holder.data.flatMap { section ->
                            when (section?.componentsItemViewEntity?.componentType) {
                                // Only VIDEOS sections contribute items; sections of any other
                                // type, null sections and sections with a null component entity
                                // yield an empty list.
                                ComponentType.VIDEOS -> {
                                    val sectionItems = mutableListOf<GrandAdapterItem>()
                                    // The caption is added only on a first load, so pages fetched
                                    // with isLoadMore carry no header.
                                    if (!isLoadMore)
                                        sectionItems.add(
                                            GrandAdapterItem(
                                                title = "# BUNLARI DA KAÇIRMAYIN!",
                                                type = GrandItemType.GRAND_CAPTION,
                                                componentsItemViewEntity = ComponentsItemViewEntity(
                                                    componentType = ComponentType.NONE
                                                ),
                                                navRequestCreator = NavRequestCreator.UnKnownNavigation
                                            )
                                        )
                                    // An ad slot goes before every third video after the first.
                                    section.list?.forEachIndexed { index, grandAdapterItem ->
                                        if (index % 3 == 0 && index > 0) {
                                            // The index restarts at zero for each section and each
                                            // page. A full 12-item page therefore gets ads before
                                            // indices 3, 6 and 9, giving 15 items, or 16 with the
                                            // caption.
                                            sectionItems.add(
                                                adGrandAdapterItem(null)
                                            )
                                        }
                                        sectionItems.add(grandAdapterItem)
                                    }
                                    sectionItems
                                }
                                else -> emptyList()
                            }
                        }.let { DataHolder.Success(it) }
                    } else holder
                }.collect { holder ->
                    if (!isLoadMore) {
                        // Error and loading holders also go to the field that isLoadMore selects,
                        // so each field sees only the requests of its own kind.
                        holder.postDataHolder(
                            liveDoNotMissList,
                            null
                        )
                    } else {
                        holder.postDataHolder(
                            liveDoNotMissListForLoadMore,
                            null
                        )
                    }
                }
        }
    }

}
