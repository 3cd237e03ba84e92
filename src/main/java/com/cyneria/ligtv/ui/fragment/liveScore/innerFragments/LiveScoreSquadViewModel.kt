/*
 * Builds the row list for a match's squad screen from lineup data fetched through the use case.
 * The fetch runs on the IO dispatcher and reads only the first lineup entity in the result. Each
 * side is split by status into starters and substitutes, and home and away players at the same
 * index are paired into two-column rows. Title rows separate the sections, and the finished list
 * is posted to lineUpLiveData as a single value.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.LiveScoreLineUpViewEntity
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItem
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItemMiddleTitle
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItemPlayerNames
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItemTeamNames
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItemType
import com.cyneria.ligtv.entity.viewEntity.TeamLineUpViewEntity
import com.cyneria.ligtv.entity.viewEntity.filterToNotShowForEventType
import com.cyneria.ligtv.usecase.LineUpUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.resolveEventIconValue

@HiltViewModel
class LiveScoreSquadViewModel @Inject constructor(private val lineUpUseCase: LineUpUseCase) : BaseViewModel() {

    /**
     * Set only when a fetch succeeds and the first entity has at least one home or away player;
     * otherwise it keeps its previous value.
     */
    val lineUpLiveData = MutableLiveData<List<LiveScoreSquadAdapterItem>>()

    fun getLineUpForLiveScore(matchId: Long, homeTeamName: String, awayTeamName: String) {
        // The work runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            when (val holder = lineUpUseCase.getLineUpForLiveScore(matchId)) {
                is DataHolder.Success -> {
                    println("Which Thread On UseCase  ${Thread.currentThread()}")
                    val responseData = holder.data
                    // The holder's data is untyped here, so the elements are cast unchecked to
                    // LiveScoreLineUpViewEntity; a null or non-list result posts nothing.
                    if (responseData != null && responseData is List<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val data = responseData as List<LiveScoreLineUpViewEntity>?
                        val list = arrayListOf<LiveScoreSquadAdapterItem>()
                        // If the first entity has no players on either side, or the list is empty,
                        // no rows are built and nothing is posted, not even the managers row.
                        if ((data?.firstOrNull()?.awayTeamLineUp?.size ?: 0) > 0 || (data?.firstOrNull()?.homeTeamLineUp?.size ?: 0) > 0) {
                            // The first row is always the team-names header, built from the names
                            // passed in rather than from the response.
                            list.add(LiveScoreSquadAdapterItem(LiveScoreSquadAdapterItemType.TEAM_NAMES, LiveScoreSquadAdapterItemTeamNames(homeTeamName, awayTeamName)))
                            data?.firstOrNull()?.run {
                                // Players are sorted by exact status text; a player whose status
                                // is neither "Start" nor "Sub" appears in no row.
                                val homeTeam = homeTeamLineUp?.filter { it.status == "Start" }
                                val awayTeam = awayTeamLineUp?.filter { it.status == "Start" }
                                val homeTeamSub = homeTeamLineUp?.filter { it.status == "Sub" }
                                val awayTeamSub = awayTeamLineUp?.filter { it.status == "Sub" }
                                // One row is built per home starter, and the away side takes the
                                // starter at the same index, or nulls when the away list is
                                // shorter. Events whose type equals filterToNotShowForEventType
                                // are dropped, and the rest are mapped through
                                // resolveEventIconValue with that player's id.
                                homeTeam?.forEachIndexed { index, teamLineUpViewEntity ->
                                    list.add(
                                        LiveScoreSquadAdapterItem(
                                            LiveScoreSquadAdapterItemType.PLAYER_NAMES,
                                            liveScoreSquadAdapterItemPlayerNames = LiveScoreSquadAdapterItemPlayerNames(
                                                homePlayerName = teamLineUpViewEntity.player?.name, homePlayerEvents = teamLineUpViewEntity.events?.filter { event -> event.eventType != filterToNotShowForEventType }?.map { event -> event.resolveEventIconValue(teamLineUpViewEntity.player?.id) }, homePlayerNumber = teamLineUpViewEntity.no, teamLineUpViewEntity.player?.rewriteId,
                                                awayPlayerName = awayTeam?.getOrNull(index)?.player?.name, awayPlayerEvents = awayTeam?.getOrNull(index)?.events?.filter { event -> event.eventType != filterToNotShowForEventType }?.map { event -> event.resolveEventIconValue(awayTeam?.getOrNull(index)?.player?.id) }, awayPlayerNumber = awayTeam?.getOrNull(index)?.no, awayTeam?.getOrNull(index)?.player?.rewriteId
                                            )
                                        )
                                    )
                                }
                                // A fixed title row starts the substitutes section.
                                list.add(LiveScoreSquadAdapterItem(LiveScoreSquadAdapterItemType.MIDDLE_TITLE, liveScoreSquadAdapterItemMiddleTitle = LiveScoreSquadAdapterItemMiddleTitle("Yedekler")))
                                // The substitute row count is the larger of the two bench sizes,
                                // so the shorter side is padded. For example, 7 home and 5 away
                                // subs give max 7 and indices 0..6, and indices 5 and 6 return the
                                // empty entity for away. With no subs, 0..-1 is empty and no rows
                                // are added.
                                val max = if (awayTeamSub?.size ?: 0 > homeTeamSub?.size ?: 0) awayTeamSub?.size ?: 0 else homeTeamSub?.size ?: 0
                                (0..max.minus(1)).forEach checkIfWeHaveAnyObject@{
                                    val homeSub = getTeamLineUpEntityByIndex(it, homeTeamSub ?: emptyList())
                                    val awaySub = getTeamLineUpEntityByIndex(it, awayTeamSub ?: emptyList())

                                    list.add(
                                        LiveScoreSquadAdapterItem(
                                            LiveScoreSquadAdapterItemType.PLAYER_NAMES,
                                            liveScoreSquadAdapterItemPlayerNames = LiveScoreSquadAdapterItemPlayerNames(
                                                homePlayerName = homeSub.player?.name, homePlayerEvents = homeSub.events?.filter { event -> event.eventType != filterToNotShowForEventType }?.map { event -> event.resolveEventIconValue(homeSub.player?.id) }, homePlayerNumber = homeSub.no,
                                                awayPlayerName = awaySub.player?.name, awayPlayerEvents = awaySub.events?.filter { event -> event.eventType != filterToNotShowForEventType }?.map { event -> event.resolveEventIconValue(awaySub.player?.id) }, awayPlayerNumber = awaySub.no,
                                            )
                                        )
                                    )
                                }

                            }
                            // Managers get their own title and one row with "TD" as the number on
                            // both sides. The names come from the first entity and may be null.
                            list.add(LiveScoreSquadAdapterItem(LiveScoreSquadAdapterItemType.MIDDLE_TITLE, liveScoreSquadAdapterItemMiddleTitle = LiveScoreSquadAdapterItemMiddleTitle("Teknik Direktör")))
                            list.add(LiveScoreSquadAdapterItem(LiveScoreSquadAdapterItemType.PLAYER_NAMES, liveScoreSquadAdapterItemPlayerNames = LiveScoreSquadAdapterItemPlayerNames(homePlayerName = data?.firstOrNull()?.homeTeamManager, homePlayerNumber = "TD", awayPlayerName = data?.firstOrNull()?.awayTeamManager, awayPlayerNumber = "TD")))
                            // postValue is used because this runs off the main thread.
                            lineUpLiveData.postValue(list)
                        }
                    }
                }

                is DataHolder.Error -> {
                    println("Which Thread On UseCase  ${Thread.currentThread()}")
                }
            }
        }
    }

    /**
     * Returns the element at index, or TeamLineUpViewEntity.EMPTY when index is past the end, so a
     * missing bench slot still renders as a row. For example, size 3 and index 3 gives 2 >= 3,
     * which is false, so EMPTY is returned.
     */
    fun getTeamLineUpEntityByIndex(index: Int, list: List<TeamLineUpViewEntity>): TeamLineUpViewEntity {
        return if (list.size - 1 >= index) list[index] else TeamLineUpViewEntity.EMPTY
    }
}
