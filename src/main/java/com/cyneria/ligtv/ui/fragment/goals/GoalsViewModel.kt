/*
 * Loads the data for a goals page: a layout with the active leagues, the season, stage and round
 * choices for one tournament, and a list of goal events, each fetched on an IO coroutine and
 * posted to LiveData. getTournament takes the first active league for the title and then calls
 * getOrganizations with its rewrite id, while getTournamentWithRewriteId starts getOrganizations
 * itself and takes the title from the league whose rewrite id matches. getGoalsEvents can also
 * pick an event to auto-play, using the rewrite id read from saved state or set through
 * setVideoUrlRewriteId. Non-success or empty results post an empty event list, so observers still
 * receive a list.
 */
package com.cyneria.ligtv.ui.fragment.goals

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoalEventListViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoalsPageLayoutViewEntity
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.ui.fragment.SelectionItem
import com.cyneria.ligtv.usecase.GoalsPageUseCase
import com.cyneria.ligtv.usecase.GoalsUseCase
import com.cyneria.ligtv.usecase.OrganizationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt builds this with the three use cases and the SavedStateHandle, which is read once to seed
 * autoPlayVideoReWriteId.
 */
@HiltViewModel
class GoalsViewModel @Inject constructor(
    private val goalsPageUseCase: GoalsPageUseCase,
    private val organizationUseCase: OrganizationUseCase,
    private val goalsUseCase: GoalsUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Holds one selectable item per active league, each wrapping the league itself as its data.
     */
    val liveAllTournament: MutableLiveData<List<SelectionItem<ActiveLeagueViewEntity>>> =
        MutableLiveData()

    val livePageTitle: MutableLiveData<String> = MutableLiveData()

    val liveGoalsBaseResponse: MutableLiveData<GoalsPageLayoutViewEntity> = MutableLiveData()

    /**
     * Nullable because a failed or empty organization lookup posts null here.
     */
    val liveOrganizationResponse: MutableLiveData<SelectionViewEntity?> = MutableLiveData()

    /**
     * Holds the event picked for auto-play, after its videoUrl and isHighlight have been set by
     * checkAutoPlayVideo.
     */
    val matchedAutoPlayUrl: MutableLiveData<GoalEventViewEntity> = MutableLiveData()

    /**
     * Holds the position of the auto-play match within the events list.
     */
    val liveSelectedIndex: MutableLiveData<Int> = MutableLiveData()

    /**
     * An empty value turns auto-play matching off; setVideoUrlRewriteId changes only this
     * property, not the saved state.
     */
    var autoPlayVideoReWriteId = savedStateHandle.get<String>("videoRewriteId").orEmpty()

    val liveGoalEvents: MutableLiveData<GoalEventListViewEntity> = MutableLiveData()

    fun getGoalsEvents(
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        round: Long?,
        sportId:Long?,
    ) {
        // Work runs on the IO dispatcher, so every LiveData update in this method uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // The use case takes sportId first, unlike the parameter order of this method.
            goalsUseCase.getGoalsEvents(
                sportId,
                organizationId,
                seasonId,
                stageId,
                round
            ).apply {
                when (this) {
                    is DataHolder.Success -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                        val result = data
                        // Auto-play matching runs before liveGoalEvents is posted, so
                        // liveSelectedIndex and matchedAutoPlayUrl are posted ahead of the list.
                        if (result != null && result is GoalEventListViewEntity) {
                            checkAutoPlayVideo(result)
                        }
                    }
                    is DataHolder.Error -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                    }
                }
                this.postDataHolder(liveGoalEvents, errorMessage)
                // After the generic post, a success whose events are null, or any other result,
                // also posts an empty list, so observers get a non-null list to show.
                if (this is DataHolder.Success) {
                    if (data.events == null)
                        liveGoalEvents.postValue(
                            GoalEventListViewEntity(
                                listOf()
                            )
                        )
                } else {
                    liveGoalEvents.postValue(
                        GoalEventListViewEntity(
                            listOf()
                        )
                    )
                }
            }
        }
    }

    fun getOrganizations(
        tournamentReWriteId: String,
        selectedSeason: String? = null,
        selectedWeek: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            organizationUseCase.getHighlightedSeasonInfoByRewriteIdForEvents(
                tournamentReWriteId,
                false
            ).apply {
                when (this) {
                    is DataHolder.Success -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                        val selectionViewEntity = data
                        if (selectionViewEntity != null && selectionViewEntity is SelectionViewEntity) {
                            // This is a var captured by the lambda below, so the last matching
                            // season id is the one kept.
                            var currentSeasonKey: Long? = null

                            // Marks the selected season as current and remembers its id
                            if (selectedSeason != null) {
                                // mapValues is used only to walk the items; its result is dropped.
                                // Slashes in each label become dashes before the comparison, and
                                // each item whose label does not match has isCurrent cleared.
                                selectionViewEntity.seasonsKeyValueItem?.mapValues { (_, item) ->
                                    item?.map {
                                        it.item.isCurrent =
                                            it.label.replace("/", "-") == selectedSeason
                                        if (it.item.isCurrent) {
                                            currentSeasonKey = it.item.id
                                        }
                                    }
                                }
                            }

                            // Copied into a val so the null check can smart-cast it, which a var
                            // captured by a lambda does not allow.
                            val seasonKey = currentSeasonKey
                            // For Path Weeks
                            if (selectedWeek != null && seasonKey != null) {

                                // For Week List Spinner
                                selectionViewEntity.roundForSeasonKeyValueItems?.map { item ->
                                    if (seasonKey == item.key) {
                                        item.value?.map {
                                            // Only the round list stored under the chosen season
                                            // id changes: the round whose id, as a string, equals
                                            // selectedWeek is marked current and every other round
                                            // in that list is cleared.
                                            it.item.isCurrent = it.item.id.toString() == selectedWeek
                                        }
                                    }
                                }

                                // Uses the season id as the key into the stages and takes the
                                // first stage already flagged current, since this method does not
                                // set any stage flags.
                                val stageKey = selectionViewEntity.stageKeyValueItems?.get(seasonKey)
                                    ?.firstOrNull { item -> item.item.isCurrent }?.item?.id

                                // When no stage in that season is flagged current, the stage round
                                // lists are left unchanged.
                                if (stageKey != null) {
                                    // Marks the matching round only in the entry for the current
                                    // stage.
                                    selectionViewEntity.roundForStagesKeyValueItems?.mapValues { item ->
                                        if (stageKey == item.key) {
                                            item.value?.map {
                                                it.item.isCurrent = it.item.id.toString() == selectedWeek
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is DataHolder.Error -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                    }
                }
                // Follows the same pattern as getGoalsEvents: a success with null data, or any
                // other result, posts a null organization and an empty event list.
                this.postDataHolder(liveOrganizationResponse, errorMessage)
                if (this is DataHolder.Success) {
                    if (data == null) {
                        liveOrganizationResponse.postValue(null)
                        liveGoalEvents.postValue(
                            GoalEventListViewEntity(
                                listOf()
                            )
                        )
                    }
                } else {
                    liveOrganizationResponse.postValue(null)
                    liveGoalEvents.postValue(
                        GoalEventListViewEntity(
                            listOf()
                        )
                    )
                }
            }
        }
    }

    fun getTournament() {
        viewModelScope.launch(Dispatchers.IO) {
            goalsPageUseCase.getGoalsLayoutPage().apply {
                this.postDataHolder(liveGoalsBaseResponse, errorMessage)
                if (this is DataHolder.Success)
                    // Only a success with non-null activeLeagues sets the title, starts the
                    // organization load and posts the league list; an empty list leads to no title
                    // and no organization load.
                    data?.activeLeagues?.let { activeLeagues ->
                        activeLeagues.getOrNull(0)?.let { liveLeague ->
                            livePageTitle.postValue(liveLeague.name ?: "")

                            liveLeague.rewriteId?.let { rewriteId ->
                                getOrganizations(
                                    rewriteId
                                )
                            }
                        }

                        // Every active league becomes a selection item, including the first one
                        // already used for the title.
                        activeLeagues.map { currentLeague ->
                            SelectionItem(

                                readable = currentLeague.name,
                                imageUrl = currentLeague.image,
                                data = currentLeague
                            )
                        }.let {
                            liveAllTournament.postValue(it)
                        }
                    }
            }
        }

    }

    fun getTournamentWithRewriteId(
        reWriteId: String,
        selectedSeason: String? = null,
        selectedWeek: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            // getOrganizations launches its own coroutine and returns at once, so organization and
            // layout loading run side by side and may post in either order.
            getOrganizations(
                reWriteId,
                selectedSeason,
                selectedWeek
            )
            goalsPageUseCase.getGoalsLayoutPage().apply {
                this.postDataHolder(liveGoalsBaseResponse, errorMessage)
                if (this is DataHolder.Success)
                    // If no league has a matching rewriteId, the title is not posted, but the
                    // league list still is.
                    data?.activeLeagues?.let { activeLeagues ->
                        activeLeagues.find { item ->
                            item.rewriteId == reWriteId
                        }?.let { currentLeague ->
                            livePageTitle.postValue(currentLeague.name ?: "")
                        }

                        activeLeagues.map { currentLeague ->
                            SelectionItem(

                                readable = currentLeague.name,
                                imageUrl = currentLeague.image,
                                data = currentLeague
                            )
                        }.let {
                            liveAllTournament.postValue(it)
                        }
                    }
            }
        }

    }

    /**
     * Scans every event without stopping at the first match, so a later match posts over an
     * earlier one. An event's own highlight link is checked before its match events.
     */
    private fun checkAutoPlayVideo(data: GoalEventListViewEntity) {
        if (autoPlayVideoReWriteId.isEmpty()) return
        data.events?.forEachIndexed { index, goalEventViewEntity ->

            if (goalEventViewEntity.highlightPageLink?.contains(autoPlayVideoReWriteId) == true)
                // A highlight link match with no highlightVideoUrl posts nothing, and the else
                // branch is not taken, so that event's match events are not checked.
                goalEventViewEntity.highlightVideoUrl?.let { highlightUrl ->
                    liveSelectedIndex.postValue(index)
                    goalEventViewEntity.videoUrl = highlightUrl
                    goalEventViewEntity.isHighlight = true
                    matchedAutoPlayUrl.postValue(goalEventViewEntity)
                }
            else {

                // findLast picks the last match event whose pageLink contains the id. The index is
                // posted even when that event has no videoUrl, in which case matchedAutoPlayUrl is
                // not updated.
                goalEventViewEntity.matchEvents?.findLast { matchEvents ->
                    matchEvents.pageLink?.contains(autoPlayVideoReWriteId) == true
                }?.let { goalMatchEvent ->
                    liveSelectedIndex.postValue(index)
                    goalMatchEvent.videoUrl?.let { videoUrl ->
                        goalEventViewEntity.videoUrl = videoUrl
                        goalEventViewEntity.isHighlight = false
                        matchedAutoPlayUrl.postValue(goalEventViewEntity)
                    }
                }
            }
        }
    }

    /**
     * Null becomes an empty string, which turns off matching for the next getGoalsEvents call; it
     * does not recheck events already loaded.
     */
    fun setVideoUrlRewriteId(argVideoRewriteId: String?) {
        autoPlayVideoReWriteId = argVideoRewriteId ?: ""
    }
}
