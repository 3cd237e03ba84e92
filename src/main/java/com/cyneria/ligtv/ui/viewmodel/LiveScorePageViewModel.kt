/*
 * Holds the last live-score response and turns it into flat lists of league title rows and match
 * rows for the adapters, published through LiveData. A fetch starts in startPolling, which calls
 * getLiveScores either once or every 5 seconds for today. A successful fetch stores the raw
 * response, then createLeagues and postDataAftarFiltersChanged rebuild the league picker and both
 * lists. Tab, league and favorite changes re-run the same rebuild on the stored response, so they
 * send no new request. The shared state is selectedTab, selectedLeague and liveScorePureResponse,
 * and favorites are read again from preferences on every rebuild.
 */
package com.cyneria.ligtv.ui.viewmodel

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.LeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.LiveScoreAdapterItem
import com.cyneria.ligtv.entity.viewEntity.LiveScoreAdapterItemMatch
import com.cyneria.ligtv.entity.viewEntity.LiveScoreAdapterItemTitle
import com.cyneria.ligtv.entity.viewEntity.LiveScoreAdapterItemType
import com.cyneria.ligtv.entity.viewEntity.LiveScorePageViewEntity
import com.cyneria.ligtv.entity.viewEntity.LiveScoreTabs
import com.cyneria.ligtv.entity.viewEntity.LiveScoreViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.isMatchContinue
import com.cyneria.ligtv.entity.viewEntity.isMatchEnded
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.usecase.LiveUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class LiveScorePageViewModel @Inject constructor(
    private val liveUseCase: LiveUseCase,
    private val appPreferencesGateway: AppPreferencesGateway
) : BaseViewModel() {

    /**
     * Read by applyFilters on every rebuild; changeTab sets it and rebuilds at once.
     */
    var selectedTab = LiveScoreTabs.ALL

    /**
     * EMPTY means no league filter: applyFilters keeps every league, and createLeagues puts EMPTY
     * first in the picker list as that option.
     */
    var selectedLeague = LeagueViewEntity.EMPTY
    /**
     * Evaluated once at construction, so at 06:30 it holds the previous day; startPolling
     * overwrites it with the requested date.
     */
    var selectedDate = getCurrentMatchDay()

    /**
     * Main list of title and match rows; posted empty while the FAVORITES tab is selected.
     */
    val livePageAdapterItems = MutableLiveData<List<LiveScoreAdapterItem>>()

    /**
     * Favorites section: one title row followed by the favorite match rows, or an empty list when
     * there are none.
     */
    val livePageAdapterForFavorites = MutableLiveData<List<LiveScoreAdapterItem>>()

    var liveScoreLeagues = MutableLiveData<List<LeagueViewEntity>>()

    /**
     * Unfiltered response from the last successful fetch; while it is null every rebuild posts
     * empty lists.
     */
    private var liveScorePureResponse: LiveScorePageViewEntity? = null

    /**
     * Adds Dispatchers.IO to viewModelScope's context, so the ticker loop runs off the main
     * thread; each fetch itself is launched by getLiveScores in viewModelScope.
     */
    private val pollScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)
    /**
     * Current polling loop, cancelled before each new startPolling and by cancelPolling.
     */
    private var tickerJob: Job? = null

    // Before 07:00 the previous day is still treated as the current match day
    private fun getCurrentMatchDay(): Date {
        val calendar = Calendar.getInstance()
        if (calendar[Calendar.HOUR_OF_DAY] < 7) calendar.add(Calendar.DAY_OF_MONTH, -1)
        return calendar.time
    }

    /**
     * Returns a copy of the stored response keeping only the selected league, or all leagues for
     * EMPTY. Within each kept league, LIVE keeps matches where isMatchContinue() is true and DONE
     * keeps those where isMatchEnded is true; ALL and FAVORITES keep every match, because
     * favorites are picked later through isFavorite. Leagues left with no matches are still
     * returned.
     */
    private fun applyFilters(): LiveScorePageViewEntity {
        val liveScorePageViewEntity = LiveScorePageViewEntity(null, null, null)
        val liveScoreList = mutableListOf<LiveScoreViewEntity>()
        liveScorePureResponse?.scores?.forEach { liveScoreViewEntity ->
            var newLiveScoreViewEntity = liveScoreViewEntity
            if (selectedLeague == LeagueViewEntity.EMPTY || liveScoreViewEntity.league == selectedLeague) {
                newLiveScoreViewEntity = newLiveScoreViewEntity.copy(matches = liveScoreViewEntity.matches?.filter { matchViewEntity ->
                    when (selectedTab) {
                        LiveScoreTabs.ALL -> true
                        LiveScoreTabs.LIVE -> matchViewEntity.isMatchContinue()
                        LiveScoreTabs.DONE -> matchViewEntity.isMatchEnded
                        LiveScoreTabs.FAVORITES -> true
                    }
                })
                liveScoreList.add(newLiveScoreViewEntity)
            }
        }

        // date and displayDate are passed through unchanged from the stored response.
        return liveScorePageViewEntity.copy(
            date = liveScorePureResponse?.date,
            displayDate = liveScorePureResponse?.displayDate,
            scores = liveScoreList
        )
    }

    /**
     * With needLoadDataWithNewLeague false only the field changes; the lists pick it up on the
     * next fetch, tab change or favorite toggle.
     */
    fun changeSelectedLeague(selectedLeagueParam: LeagueViewEntity, needLoadDataWithNewLeague : Boolean = true) {
        selectedLeague = selectedLeagueParam
        if(needLoadDataWithNewLeague){
            postDataAftarFiltersChanged()
        }
    }

    /**
     * Takes the full page rows and keeps only match rows whose match has isFavorite set; title
     * rows drop out because their match is null. For example, 3 favorites give 1 title row plus 3
     * match rows, with the separator shown on the first two.
     */
    private fun createFavoriteList(datas: List<LiveScoreAdapterItem>?) {
        val favoriteList = mutableListOf<LiveScoreAdapterItem>()
        val favoriteMatchList =
            datas?.filter {
                it.liveScoreAdapterItemMatch?.match?.isFavorite == true
            }

        if (favoriteMatchList?.isNotEmpty() == true) {
            val liveScoreAdapterItemTitle =
                LiveScoreAdapterItemTitle(
                    isFavoriteTitle = true
                )
            favoriteList.add(
                LiveScoreAdapterItem(
                    liveScoreAdapterItemType = LiveScoreAdapterItemType.TITLE,
                    liveScoreAdapterItemTitle = liveScoreAdapterItemTitle
                )
            )

            favoriteMatchList.forEachIndexed { index, liveScoreAdapterItem ->
                val match = liveScoreAdapterItem.liveScoreAdapterItemMatch?.match ?: return@forEachIndexed
                favoriteList.add(
                    LiveScoreAdapterItem(
                        liveScoreAdapterItemType = LiveScoreAdapterItemType.MATCH,
                        liveScoreAdapterItemMatch = LiveScoreAdapterItemMatch(
                            match = match.copy(isBottomLineSeperatorVisible = index != favoriteMatchList.size - 1)
                        )
                    )
                )
            }
        }

        // Posted even when empty, which clears a previously shown favorites section.
        livePageAdapterForFavorites.postValue(favoriteList)

    }

    /**
     * Null leagues are dropped and the list is not de-duplicated. When there is no response or no
     * scores it returns without posting, so the previous picker list stays.
     */
    private fun createLeagues() {
        val leagueList = liveScorePureResponse?.scores?.map {
            it.league
        }?.filterNotNull() ?: return
        val newLeagueList = mutableListOf<LeagueViewEntity>()
        newLeagueList.add(LeagueViewEntity.EMPTY)
        newLeagueList.addAll(leagueList)
        liveScoreLeagues.postValue(newLeagueList)
    }

    private fun postDataAftarFiltersChanged() {


        // Read on every rebuild so isFavorite reflects the latest add or remove.
        val favoriteIds = appPreferencesGateway.getFavoriteMatches()
        val liveScoreResponse = applyFilters()
        // Entries sharing a league are merged under one key; groupBy keeps the first-seen order of
        // leagues.
        val scores = liveScoreResponse.scores?.groupBy({ it.league }, { it })
        val pageItemList = mutableListOf<LiveScoreAdapterItem>()
        scores?.forEach { entry ->
            if (entry.value.isNotEmpty()) {
                // A group gets a title and rows only when its first entry still has matches after
                // filtering.
                val matches = entry.value.first().matches
                if (matches?.isNotEmpty() == true) {
                    val liveScoreAdapterItemTitle =
                        LiveScoreAdapterItemTitle(
                            title = entry.key?.name,
                            flag = entry.key?.country?.flag,
                            rewriteId = entry.key?.rewriteId
                        )
                    pageItemList.add(
                        LiveScoreAdapterItem(
                            liveScoreAdapterItemType = LiveScoreAdapterItemType.TITLE,
                            liveScoreAdapterItemTitle = liveScoreAdapterItemTitle
                        )
                    )
                    entry.value.forEach { leagueMatches ->
                        val matchList = leagueMatches.matches
                        // isFavorite is true when the match id is in the stored favorite ids, and
                        // a null id is looked up as -1. The separator is hidden on the last match
                        // of each entry, so matches a, b, c get true, true, false.
                        matchList?.forEachIndexed { index, matchViewEntity ->
                            val liveScoreAdapterItemMatch =
                                LiveScoreAdapterItemMatch(
                                    match = matchViewEntity.copy(
                                        isFavorite = favoriteIds?.contains(
                                            matchViewEntity.id ?: -1L
                                        ) ?: false,
                                        isBottomLineSeperatorVisible = index != matchList.size - 1
                                    )
                                )
                            pageItemList.add(
                                LiveScoreAdapterItem(
                                    liveScoreAdapterItemType = LiveScoreAdapterItemType.MATCH,
                                    liveScoreAdapterItemMatch = liveScoreAdapterItemMatch
                                )
                            )
                        }
                    }
                }
            }
        }

        // postValue lets this run from the polling thread; if several values are posted before the
        // main thread runs, only the last is delivered.
        livePageAdapterItems.postValue(if (selectedTab != LiveScoreTabs.FAVORITES) pageItemList else mutableListOf())

        // Built from the full rows on every tab, so the favorites section is filled even while the
        // main list is empty.
        createFavoriteList(pageItemList)


    }

    /**
     * Records the date and stops any running loop. When FORMAT_6 formatting gives null, nothing is
     * loaded. For today, a ticker loop fetches repeatedly; for any other day, one fetch runs.
     */
    @ExperimentalCoroutinesApi
    fun startPolling(date: Date) {
        selectedDate = date
        tickerJob?.cancel()
        date.toFormat(DateFormatTypes.FORMAT_6)?.let {
            if (DateUtils.isToday(date.time)) {
                // pollScope shares viewModelScope's Job, so this loop is cancelled when the
                // ViewModel is cleared.
                // The first tick comes at once, so the list loads on start, then every 5 seconds.
                val channel = ticker(delayMillis = 5 * 1000L, initialDelayMillis = 0)
                tickerJob = pollScope.launch {
                    for (event in channel) {
                        // Stops the loop once the job is cancelled, even when a tick is already
                        // queued.
                        if (!isActive) {
                            return@launch
                        } else {
                            getLiveScores(it)
                        }
                    }
                }
                // Cancelling the channel stops the ticker's producer when the loop ends by
                // cancellation or by returning.
                tickerJob?.invokeOnCompletion { channel.cancel() }
            } else {
                tickerJob?.cancel()
                getLiveScores(it)
            }
        }
    }

    /**
     * Only the loop stops; the stored response and the posted lists stay as they are.
     */
    fun cancelPolling() {
        tickerJob?.cancel()
    }

    /**
     * The list is rebuilt even when the id is null, so the rows are re-posted unchanged.
     */
    fun addToFavorite(matchViewEntity: MatchViewEntity) {
        matchViewEntity.id?.let {
            appPreferencesGateway.addFavoriteMatch(it)
        }
        postDataAftarFiltersChanged()
    }

    /**
     * Mirror of addToFavorite: removes the id from preferences, then rebuilds so isFavorite is
     * recomputed.
     */
    fun removeToFavorite(matchViewEntity: MatchViewEntity) {
        matchViewEntity.id?.let {
            appPreferencesGateway.removeFavoriteMatch(it)
        }
        postDataAftarFiltersChanged()
    }

    fun changeTab(liveScoreTabs: LiveScoreTabs) {
        selectedTab = liveScoreTabs
        postDataAftarFiltersChanged()
    }

    /**
     * Launched in viewModelScope, so a request still running when the ViewModel is cleared is
     * cancelled. Only a Success carrying a LiveScorePageViewEntity replaces the stored response.
     * Any other result leaves the response, the leagues and the lists unchanged.
     */
    fun getLiveScores(date : String){
        viewModelScope.launch {
            val data = liveUseCase.getLiveScores(
                date = date,
                status = 0
            )
            if (data is DataHolder.Success){
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val liveScoreResponse = data.data
                if( liveScoreResponse is LiveScorePageViewEntity){
                    liveScorePureResponse = liveScoreResponse
                    createLeagues()
                    postDataAftarFiltersChanged()
                    DataHolder.Success(Unit)
                }else{
                    DataHolder.Error(exception = Exception("Something wrong with response"))

                }
            }else if (data is DataHolder.Error){
                println("Which Thread On UseCase  ${Thread.currentThread()}")
            }
        }
    }
}
