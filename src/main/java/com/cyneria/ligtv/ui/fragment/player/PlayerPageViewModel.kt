/*
 * Loads one player's statistics page from StatisticUseCase, keyed by the rewrite id taken from
 * saved state, and routes each emitted item to its own LiveData by view type. The constructor
 * calls fillPage, which collects the use case flow on the IO dispatcher and posts every successful
 * item. getStatisticTabsItems later turns the posted statistic holder into a flat list for the
 * selected statistics tab. loadMorePlayerGoalEvents pages further goal events onto the list that
 * fillPage seeded, using playerId, which is read once from the header and then cached.
 */
package com.cyneria.ligtv.ui.fragment.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.PlayerAdapterItem
import com.cyneria.ligtv.entity.viewEntity.player.PlayerAdapterItemType
import com.cyneria.ligtv.entity.viewEntity.player.PlayerGoalEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.PlayerStatisticSubMasterTabsEnum
import com.cyneria.ligtv.entity.viewEntity.player.SeasonItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.SeasonalInformationViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity
import com.cyneria.ligtv.usecase.StatisticUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class PlayerPageViewModel @Inject constructor(
    private val statisticUseCase: StatisticUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Holds the running goal-events request, so a new page is not requested until the previous one
     * has finished.
     */
    private var loadJob : Job? = null
    /**
     * Set once a page comes back failed or empty; after that no further page is requested, and
     * nothing in this class resets it.
     */
    private var loadMoreCompleted = false
    /**
     * Read once at construction and passed to every fillStatisticPage call.
     */
    val rewriteId: String? = savedStateHandle["reWriteId"]

    /**
     * Every LiveData here is written with postValue from IO coroutines, so observers receive
     * values on the main thread.
     */
    val livePlayerHeader = MutableLiveData<PlayerAdapterItem>()
    val livePlayerMasterTabs = MutableLiveData<PlayerAdapterItem>()

    val livePlayerProfile = MutableLiveData<List<SeasonalInformationViewEntity>>()
    val livePlayerOrganization = MutableLiveData<StatisticBaseEntity.StatisticOrganizationItem>()

    /**
     * Keeps the whole emitted item whenever it carries a statistic holder; getStatisticTabsItems
     * reads its current value.
     */
    val livePlayerStatisticHolder = MutableLiveData<PlayerAdapterItem>()
    val livePlayerStatistic = MutableLiveData<List<PlayerAdapterItem>>()

    /**
     * Same news as the profile tab, except that the second entry is shown as a horizontal image.
     */
    val liveNewsForNewsTab = MutableLiveData<List<GrandAdapterItem>>()
    val liveNewsForProfileTab = MutableLiveData<List<GrandAdapterItem>>()

    val liveTeamMates = MutableLiveData<List<SquadViewEntity>>()

    /**
     * Seeded by fillPage and then extended page by page by loadMorePlayerGoalEvents.
     */
    val livePlayerGoalEvents = MutableLiveData<List<PlayerGoalEventViewEntity>>()

    // Read from the header item the first time it is needed; the header must already be loaded.
    val playerId: Long? by lazy {
        (livePlayerHeader.value?.statisticItem as StatisticBaseEntity.StatisticHeaderItem).item.player?.id
    }

    init {
        fillPage()
    }

    /**
     * selectionItem is forwarded to the use case unchanged; the constructor's call passes null.
     */
    fun fillPage(selectionItem: SeasonItemViewEntity? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            statisticUseCase.fillStatisticPage(rewriteId, selectionItem).flowOn(Dispatchers.IO).collect {
                // Loading and error emissions are ignored, so the LiveData keep their previous
                // values.
                if (it is DataHolder.Success) {

                    // Each branch casts statisticItem to the subtype that matches its view type.
                    when (it.data.statisticItem?.viewType) {
                        PlayerAdapterItemType.HEADER -> livePlayerHeader.postValue(it.data)
                        PlayerAdapterItemType.TABS -> livePlayerMasterTabs.postValue(it.data)
                        PlayerAdapterItemType.PROFILE -> livePlayerProfile.postValue((it.data.statisticItem as StatisticBaseEntity.StatisticSeasonalInformationItem).item)
                        PlayerAdapterItemType.ORGANIZATION -> livePlayerOrganization.postValue(it.data.statisticItem as StatisticBaseEntity.StatisticOrganizationItem)
                        PlayerAdapterItemType.TEAM_MATES -> liveTeamMates.postValue((it.data.statisticItem as StatisticBaseEntity.StatisticTeamMatesItem).squadViewEntities)
                        PlayerAdapterItemType.NEWS -> {
                            val newsItems = (it.data.statisticItem as StatisticBaseEntity.StatisticNews).grandAdapterItem
                            liveNewsForProfileTab.postValue(newsItems)
                            // For three news items, only the item at index 1 is copied with
                            // GRAND_HORIZONTAL_IMAGE, while items 0 and 2 are passed through
                            // unchanged, so the profile list keeps its original types.
                            liveNewsForNewsTab.postValue(newsItems.mapIndexed { index, grandAdapterItem ->
                                if (index == 1) {
                                    grandAdapterItem.copy(type = GrandItemType.GRAND_HORIZONTAL_IMAGE)
                                } else {
                                    grandAdapterItem
                                }
                            })
                        }

                        PlayerAdapterItemType.GOAL_EVENTS -> livePlayerGoalEvents.postValue((it.data.statisticItem as StatisticBaseEntity.StatisticGoalEventsItem).goalEvents)

                        // TITLE, DISCIPLINE and STATISTIC items post nothing here.
                        PlayerAdapterItemType.TITLE -> {

                        }
                        PlayerAdapterItemType.DISCIPLINE -> {

                        }
                        PlayerAdapterItemType.STATISTIC -> {

                        }
                        null -> {}
                    }

                    // This check runs apart from the view type, so one emission can feed both a
                    // typed LiveData and the holder.
                    if (it.data.statisticHolder != null) {
                        livePlayerStatisticHolder.postValue(it.data)
                    }
                }
            }
        }
    }

    /**
     * Remembers the last tab chosen, so calling getStatisticTabsItems with null rebuilds that tab.
     */
    var statisticTabsEnumState: PlayerStatisticSubMasterTabsEnum = PlayerStatisticSubMasterTabsEnum.ATTACK_OR_GOALKEEPING
    /**
     * The resulting list holds the chosen tab's rows, then a discipline title, the discipline item
     * and the discipline rows.
     */
    fun getStatisticTabsItems(statisticAdapterTabsEnum: PlayerStatisticSubMasterTabsEnum? = null) {
        statisticTabsEnumState = statisticAdapterTabsEnum ?: statisticTabsEnumState

        val statisticTabItems = mutableListOf<PlayerAdapterItem>()
        // With no holder posted yet, or with defense or teamPlay empty, or with discipline null,
        // the method returns without posting, and the last list stays shown.
        livePlayerStatisticHolder.value?.statisticHolder?.also { statisticHolderItem ->
            if (statisticHolderItem.defense.isNullOrEmpty()
                || statisticHolderItem.teamPlay.isNullOrEmpty()
                || statisticHolderItem.discipline == null
            ) return@getStatisticTabsItems

            when (statisticTabsEnumState) {
                PlayerStatisticSubMasterTabsEnum.ATTACK_OR_GOALKEEPING -> {
                    // Uses goalKeeping when attack is null or empty.
                    val items = if (!statisticHolderItem.attack.isNullOrEmpty()) statisticHolderItem.attack else statisticHolderItem.goalKeeping

                    items?.forEachIndexed { index, statisticItemViewEntity ->
                        statisticTabItems.add(
                            PlayerAdapterItem(
                                StatisticBaseEntity.StatisticItem(
                                    statisticItemViewEntity,
                                    isLastPosition = statisticHolderItem.run { attack ?: goalKeeping }?.size == index + 1
                                )
                            )
                        )
                    }
                }

                PlayerStatisticSubMasterTabsEnum.DEFENSE -> {
                    val items = statisticHolderItem.defense
                    // A row is marked last when index + 1 equals the list size; for four items,
                    // only index 3 is marked.
                    items?.forEachIndexed { index, statisticItemViewEntity ->
                        statisticTabItems.add(
                            PlayerAdapterItem(
                                StatisticBaseEntity.StatisticItem(
                                    statisticItemViewEntity,
                                    isLastPosition = items.size == index + 1
                                )
                            )
                        )
                    }
                }

                PlayerStatisticSubMasterTabsEnum.TEAM_PLAY -> {
                    val items = statisticHolderItem.teamPlay
                    items?.forEachIndexed { index, statisticItemViewEntity ->
                        statisticTabItems.add(
                            PlayerAdapterItem(
                                StatisticBaseEntity.StatisticItem(
                                    statisticItemViewEntity,
                                    isLastPosition = items.size == index + 1
                                )
                            )
                        )
                    }
                }
            }

            // The discipline section is appended after whichever tab was built.
            statisticTabItems.add(
                PlayerAdapterItem(StatisticBaseEntity.StatisticTitle("# DİSİPLİN TABLOSU"))
            )
            statisticTabItems.add(
                PlayerAdapterItem(
                    StatisticBaseEntity.StatisticDisciplineItem(
                        statisticHolderItem.discipline
                    )
                )
            )

            // Same last-row rule, written as size - 1 == index.
            statisticHolderItem.disciplineStatisticItem?.forEachIndexed { index, statisticItemViewEntity ->
                statisticTabItems.add(
                    PlayerAdapterItem(
                        StatisticBaseEntity.StatisticItem(
                            statisticItemViewEntity,
                            statisticHolderItem.disciplineStatisticItem!!.size - 1 == index
                        )
                    )
                )
            }

            // Posted from the caller's thread; postValue hands the list to observers on the main
            // thread.
            livePlayerStatistic.postValue(statisticTabItems)
        }
    }

    /**
     * Number of the last goal-events page loaded; it starts at 1 because fillPage supplies the
     * first page.
     */
    private var playerGoalEventsPageIndex = 1

    fun loadMorePlayerGoalEvents() {

        // Drops the call while an earlier load is still running.
        if (loadJob != null && loadJob?.isCompleted == false) return

        // Drops the call for good once paging has stopped.
        if (loadMoreCompleted) return

        // When playerId is null, the coroutine ends without setting loadMoreCompleted, so a later
        // call tries again.
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            (playerId ?: return@launch).let {
                // Asks for the page after the last one loaded; with the index at 1, page 2 is
                // requested.
                val result = statisticUseCase.getPlayerGoalEvents(playerGoalEventsPageIndex + 1, playerId = it)

                // A success with data moves the index to the requested page; a failure or an empty
                // page ends paging.
                if (result is DataHolder.Success && result.data.isNullOrEmpty().not()) {
                    playerGoalEventsPageIndex += 1
                    // Appends to the current list, or to a new empty list if nothing has been
                    // posted yet.
                    livePlayerGoalEvents.postValue((livePlayerGoalEvents.value?.toMutableList() ?: mutableListOf()).apply { addAll(result.data) })
                } else {
                    loadMoreCompleted = true
                }

            }
        }
    }
}
