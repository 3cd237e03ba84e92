/*
 * Loads one match's teams and score for a detail screen, refreshes them on a 30-second ticker and
 * builds the tab menu. Creation reads the match id from the saved state; if it is present, polling
 * starts and a one-shot observer is attached to liveMatch. Each tick launches getMatchTeams and
 * getMatchScore separately on Dispatchers.Default, so their results can land in either order. The
 * score is cached in scoreViewEntity and merged into the last match of each teams list. The first
 * non-empty list reaches the observer, which may fetch event info and then posts the tab menu,
 * with or without a videos tab.
 */
package com.cyneria.ligtv.ui.fragment.liveScore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.R
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.EventInfoViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.LiteMatchStatus
import com.cyneria.ligtv.entity.viewEntity.LiveScoreMenusItemType
import com.cyneria.ligtv.entity.viewEntity.LiveScoreMenusItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.ScoreViewEntity
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.MatchEventsWithReadyInfoUseCase
import com.cyneria.ligtv.usecase.MatchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LiveScoreDetailBaseViewModel
@Inject
constructor(
    private val matchUseCase: MatchUseCase,
    private val matchEventsWithReadyInfoUseCase: MatchEventsWithReadyInfoUseCase,
    stateHandle: SavedStateHandle,
) : BaseViewModel() {
    // Set in getData and removed in onCleared, because a forever observer is not bound to any
    // lifecycle.
    var observer: NullableMatchViewEntityListObserver? = null

    // Written by getMatchScore and read by getMatchTeams, so a teams list fetched after a score
    // arrives keeps that score.
    private var scoreViewEntity: ScoreViewEntity? = null

    fun getMatchScore(matchId: Long) {
        viewModelScope.launch(context = Dispatchers.Default) {
            // On error only errorMessage changes; the current list keeps its old score.
            when (val response = matchUseCase.getMatchScoreByMatchId(matchId)) {
                is DataHolder.Success -> {
                    scoreViewEntity = response.data
                    // Changes the last match of the current list in place on the main thread, then
                    // sets that same list again so observers see the new score (no list yet: a teams
                    // answer still on its way to the main thread is not replaced by null).
                    withContext(Dispatchers.Main) {
                        liveMatch.value?.lastOrNull()?.score?.homeScore = scoreViewEntity?.homeScore
                        liveMatch.value?.lastOrNull()?.score?.awayScore = scoreViewEntity?.awayScore
                        liveMatch.value?.let { liveMatch.value = it }
                    }
                }
                is DataHolder.Error -> errorMessage.postValue(response.message)
            }
        }
    }

    // Refreshes the match teams and score every 30 seconds.
    private fun startPolling(matchId: Long) {
        // The first tick comes at once, then every 30 seconds; the loop ends when viewModelScope
        // is cancelled.
        val tickerChannel = ticker(delayMillis = 30000, initialDelayMillis = 0)
        // Runs on viewModelScope's own dispatcher; each tick only starts the two fetches and does
        // not wait for them.
        viewModelScope.launch {
            try {
                for (event in tickerChannel) {
                    getMatchTeams(matchId)
                    getMatchScore(matchId)
                }
            } finally {
                // Closes the ticker once the loop's coroutine is cancelled, so no more ticks are
                // produced.
                tickerChannel.cancel()
            }
        }
    }

    // Filled through postDataHolder by the observer's event fetch.
    val liveVideosResponse = MutableLiveData<GoalEventViewEntity>()
    // Only ever receives a non-empty list; its first item is copied onto the first match in
    // getMatchTeams.
    val liveButtonsResponse = MutableLiveData<List<EventInfoViewEntity>>()

    val liveDataMenuItems = MutableLiveData<List<LiveScoreMenusItemViewEntity>>()

    val liveMatch = MutableLiveData<List<MatchViewEntity>>()
    // A missing id leaves getData doing nothing, so no polling, no observer and no tab menu.
    val matchArgs: Long? = stateHandle.get<Long>("matchId")

    // Placed after liveMatch and matchArgs so both are set when getData runs; above them it would
    // meet null fields.
    init {
        getData()
    }

    // Builds the tabs in a fixed order: videos when asked for, then summary, previous, lineups and
    // squads, so true gives five tabs and false gives four. postValue lets it run off the main
    // thread.
    fun createTabMenuItems(addVideosTab: Boolean) {
        val tabMenuItems = mutableListOf<LiveScoreMenusItemViewEntity>()

        if (addVideosTab) {
            tabMenuItems.add(
                LiveScoreMenusItemViewEntity(
                    R.string.live_score_detail_menu_videos,
                    LiveScoreMenusItemType.videos
                )
            )
        }

        tabMenuItems.add(
            LiveScoreMenusItemViewEntity(
                R.string.live_score_detail_menu_summary,
                LiveScoreMenusItemType.summary
            )
        )

        tabMenuItems.add(
            LiveScoreMenusItemViewEntity(R.string.live_score_detail_menu_previous, LiveScoreMenusItemType.previous)
        )

        tabMenuItems.add(
            LiveScoreMenusItemViewEntity(R.string.live_score_detail_menu_lineups, LiveScoreMenusItemType.lineup)
        )

        tabMenuItems.add(
            LiveScoreMenusItemViewEntity(R.string.live_score_detail_menu_squads, LiveScoreMenusItemType.squad)
        )

        liveDataMenuItems.postValue(tabMenuItems)
    }

    fun getData() {
        matchArgs?.let { matchId ->
            startPolling(matchId)
            observer = NullableMatchViewEntityListObserver(matchId)
            // observeForever must be called on the main thread.
            liveMatch.observeForever(observer!!)
        }
    }

    fun getMatchTeams(matchId: Long) {
        viewModelScope.launch(context = Dispatchers.Default) {
            when (val response = matchUseCase.getMatchesByMatchId(matchId)) {
                is DataHolder.Success -> {
                    // Event info is copied only after the observer's fetch has posted a non-empty
                    // list.
                    if (liveButtonsResponse.value != null && liveButtonsResponse.value!!.isNotEmpty())
                        response.data?.firstOrNull()?.eventInfo = liveButtonsResponse.value?.firstOrNull()
                    // With a cached score, for example 2-1, the last match's home and away scores
                    // are overwritten with 2 and 1 before the list is posted.
                    if (scoreViewEntity == null)
                        liveMatch.postValue(response.data)
                    else {
                        response.data?.lastOrNull()?.score?.homeScore = scoreViewEntity?.homeScore
                        response.data?.lastOrNull()?.score?.awayScore = scoreViewEntity?.awayScore
                        liveMatch.postValue(response.data)
                    }
                }
                is DataHolder.Error -> errorMessage.postValue(response.message)
            }
        }
    }

    override fun onCleared() {
        // Without this, liveMatch would keep holding the inner observer and, through it, this
        // ViewModel.
        observer?.let { liveMatch.removeObserver(it) }
        super.onCleared()
    }

    inner class NullableMatchViewEntityListObserver(private val matchId: Long) :
        Observer<List<MatchViewEntity>?> {
        /**
         * A null or empty list does nothing and leaves the observer attached for the next update.
         */
        override fun onChanged(t: List<MatchViewEntity>?) {
            t?.firstOrNull()?.also { matchViewEntity ->
                if (matchViewEntity.onTv == true && matchViewEntity.liteMatchStatus == LiteMatchStatus.matchEnded)
                    viewModelScope.launch(context = Dispatchers.Default) {
                        val matchEventsWithReadyInfo = async {
                            // An exception becomes a null response, so nothing is posted to the
                            // two fields and the tabs come out without videos.
                            kotlin.runCatching {
                                this@LiveScoreDetailBaseViewModel.matchEventsWithReadyInfoUseCase.getMatchEventsWithReadyInfo(
                                    matchId
                                )
                            }
                        }
                        val response = matchEventsWithReadyInfo.await().getOrNull()
                        response?.postDataHolder(liveVideosResponse, null)
                        if (response is DataHolder.Success) {
                            if (response.data.eventsInfo?.isNotEmpty() == true)
                                liveButtonsResponse.postValue(response.data.eventsInfo)
                        }
                        val hasVideos = (response is DataHolder.Success) && response.data.matchEvents?.isNotEmpty() == true
                        createTabMenuItems(hasVideos)
                    }
                else
                    createTabMenuItems(false)
                // Detaches after the first usable list, so polling updates never rebuild the tabs
                // or refetch events; an already launched fetch still finishes.
                liveMatch.removeObserver(this)
            }
        }
    }
}
