/*
 * Loads a match's events through MatchUseCase on a background coroutine and turns them into one
 * flat list of rows: a TITLE row for each period, followed by that period's EVENT rows. Only
 * events from five named periods are kept. They are grouped by period, shoot-out kicks are put in
 * penalty order, and each event is mapped field by field according to its numeric eventType.
 * periodToScoreTextsForTitles builds each title's score text from the ScoreViewEntity passed to
 * getEvents, and the finished list is posted to liveScoreEvents.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.EventIconTypes
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventAdapterItem
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventAdapterItemEvent
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventAdapterItemTitle
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventAdapterItemType
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.ScoreViewEntity
import com.cyneria.ligtv.entity.viewEntity.filterToNotShowForEventType
import com.cyneria.ligtv.entity.viewEntity.periodToText
import com.cyneria.ligtv.usecase.MatchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Outcome
import unnamed.SubstitutionPurposeType
import unnamed.resolveEventIconType

@HiltViewModel
class LiveScoreMatchSummaryViewModel @Inject constructor(
    val matchUseCase: MatchUseCase
) : BaseViewModel() {
    /**
     * Holds the flattened summary rows. Each successful load replaces the whole list, and an error
     * result leaves the previous value in place.
     */
    val liveScoreEvents = MutableLiveData<List<LiveScoreEventAdapterItem>>()
    /**
     * score is read only for the title texts and may be null, in which case every title shows
     * empty score slots.
     */
    fun getEvents(matchId: Long, score: ScoreViewEntity?) {
        // The work runs on Dispatchers.Default, so the result is published with postValue, because
        // LiveData allows setValue only on the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            when (val result = matchUseCase.getMatchesEvents(matchId)) {
                is DataHolder.Success -> {
                    println("Which Thread On UseCase  ${Thread.currentThread()}")
                    if (result.data != null && result.data is List<*>) {
                        val list = result.data
                        // Events with a null period or any period value outside these five strings
                        // are dropped here.
                        val eventsByPeriod = list.filter {
                            it.period == "FirstHalf"
                                    || it.period == "SecondHalf"
                                    || it.period == "ExtraFirstHalf"
                                    || it.period == "ExtraSecondHalf"
                                    || it.period == "ShootOut"
                        }
                            .groupBy {
                                // groupBy keeps keys in the order they first appear, so sections
                                // follow the response order rather than a fixed period order. For
                                // example, events ordered SecondHalf then FirstHalf produce the
                                // SecondHalf section first.
                                it.period
                            }
                        val itemList = mutableListOf<LiveScoreEventAdapterItem>()

                        // A title row is added before the period's event rows, even if every event
                        // of that period is filtered out later.
                        eventsByPeriod.forEach { (key, value) ->
                            itemList.add(
                                LiveScoreEventAdapterItem(
                                    liveScoreEventAdapterItemType = LiveScoreEventAdapterItemType.TITLE,
                                    liveScoreEventAdapterItemTitle = LiveScoreEventAdapterItemTitle(
                                        title = key?.periodToText(),
                                        titleScore = periodToScoreTextsForTitles(
                                            key ?: "",
                                            score
                                        )
                                    )
                                )
                            )
                            // Penalty shoot-out events come first, ordered by their penalty order
                            val orderedEvents = mutableListOf<LiveScoreEventViewEntity>()
                            // Each group holds a single period, so only the ShootOut group is
                            // sorted. The sort by allPenaltyOrder is stable, and every other group
                            // passes through the filterNot line in response order.
                            orderedEvents.addAll(value.filter { it.period == "ShootOut" }
                                .sortedBy { it.allPenaltyOrder }.toList())
                            orderedEvents.addAll(value.filterNot { it.period == "ShootOut" }
                                .toList())
                            // KickOff events, and events whose eventType equals
                            // filterToNotShowForEventType, produce no row.
                            orderedEvents.filter { it.type != "KickOff" && it.eventType != filterToNotShowForEventType }.forEach { event ->
                                itemList.add(
                                    LiveScoreEventAdapterItem(
                                        liveScoreEventAdapterItemType = LiveScoreEventAdapterItemType.EVENT,
                                        liveScoreEventAdapterItemEvent = LiveScoreEventAdapterItemEvent().also {
                                            // officialTime takes priority over minute whenever it
                                            // is present.
                                            it.eventMin = event.officialTime ?: event.minute
                                            // Only the exact string Home sets isLtr; any other
                                            // side value, or null, gives false.
                                            it.isLtr = event.eventTeamSide == "Home"
                                            // Each branch decides which fields fill the first and
                                            // second name, icon and rewriteId slots. An eventType
                                            // without a branch gets a row with only minute and
                                            // side set.
                                            when (event.eventType) {
                                                // goalPlayer fills the first slot and assistPlayer
                                                // the second, and the icon is resolved from the
                                                // event's type string.
                                                1 -> {
                                                    it.firstEventName = event.goalPlayer?.name
                                                    it.secondEventName = event.assistPlayer?.name
                                                    it.firstEventIcon =
                                                        event.type?.resolveEventIconType()?.value
                                                    it.firstEventPlayerRewriteId =
                                                        event.goalPlayer?.rewriteId
                                                    it.secondEventPlayerRewriteId =
                                                        event.assistPlayer?.rewriteId
                                                }
                                                // playerOn goes in the first slot and playerOff in
                                                // the second.
                                                2 -> {
                                                    it.firstEventName = event.playerOn?.name
                                                    it.secondEventName = event.playerOff?.name
                                                    it.firstEventPlayerRewriteId =
                                                        event.playerOn?.rewriteId
                                                    it.secondEventPlayerRewriteId =
                                                        event.playerOff?.rewriteId
                                                    // Icons are set only when type is exactly
                                                    // Substitution. The same type string is resolved
                                                    // twice with different purposes to get separate in
                                                    // and out icons.
                                                    if (event.type == "Substitution") {
                                                        it.firstEventIcon = event.type.resolveEventIconType(purpose = SubstitutionPurposeType.PLAYER_IN
                                                        ).value
                                                        it.secondEventIcon = event.type.resolveEventIconType(purpose = SubstitutionPurposeType.PLAYER_OUT
                                                        ).value
                                                    }
                                                }
                                                // This icon comes from cardType, not from type.
                                                3 -> {
                                                    it.firstEventName = event.player?.name
                                                    it.firstEventIcon =
                                                        event.cardType?.resolveEventIconType()?.value
                                                    it.firstEventPlayerRewriteId =
                                                        event.player?.rewriteId
                                                }
                                                // No player is read here; the free-text description
                                                // is shown with a fixed referee-decision icon.
                                                5 -> {
                                                    it.firstEventName = event.description
                                                    it.firstEventIcon =
                                                        EventIconTypes.RefereeDecisions.value
                                                }
                                                6 -> {
                                                    it.firstEventName = event.goalPlayer?.name
                                                    if (event.type == "ShootOutPenalties") {
                                                        // An outcome other than these three strings, or a
                                                        // null outcome, leaves firstEventIcon unset, but the
                                                        // name and rewriteId are still filled.
                                                        when (event.outcome) {
                                                            "Missed" -> {
                                                                it.firstEventIcon = event.type.resolveEventIconType(outcome = Outcome.MISSED).value
                                                            }
                                                            "Scored" -> {
                                                                it.firstEventIcon = event.type.resolveEventIconType(outcome = Outcome.SCORED).value
                                                            }
                                                            "Saved" -> {
                                                                it.firstEventIcon = event.type.resolveEventIconType(outcome = Outcome.SAVED).value
                                                            }
                                                        }
                                                    }
                                                    it.firstEventPlayerRewriteId =
                                                        event.goalPlayer?.rewriteId
                                                }
                                            }
                                        }
                                    )
                                )
                            }
                        }
                        // The list is posted once, after all periods are processed, so observers
                        // receive the complete list in a single update.
                        liveScoreEvents.postValue(itemList)
                        DataHolder.Success(Unit)
                    } else {
                        DataHolder.Error(null, Exception("Something wrong with response"))
                    }
                }
                is DataHolder.Error -> {
                    println("Which Thread On UseCase  ${Thread.currentThread()}")
                }
            }
        }
    }

    /**
     * Builds the bracketed score text for a period title, with each missing side falling back to
     * an empty string. With homeScoreHalf 2 and awayScoreHalf 1, FirstHalf gives ( 2  - 1 ); with
     * a null score it gives (   -  ).
     */
    fun periodToScoreTextsForTitles(period: String, score: ScoreViewEntity?): String? {
        // SecondHalf shows the first-plus-second-half total, and ExtraSecondHalf shows the overall
        // homeScore and awayScore. The Extra cases have no space after the opening bracket, and
        // unmatched periods fall to null.
        return when (period) {
            "FirstHalf" -> {
                "( ${score?.homeScoreHalf ?: ""}  - ${score?.awayScoreHalf ?: ""} )"
            }
            "ExtraFirstHalf" -> {
                "(${score?.homeScoreExtraFirstHalf ?: ""} - ${score?.awayScoreExtraFirstHalf ?: ""} )"
            }
            "SecondHalf" -> {
                "( ${score?.homeScoreFirstAndSecondTotal ?: ""}  - ${score?.awayScoreFirstAndSecondTotal ?: ""} )"
            }
            "ExtraSecondHalf" -> {
                "(${score?.homeScore ?: ""} - ${score?.awayScore ?: ""} )"
            }
            "ExtraTime" -> {
                "( ${score?.homeScore ?: ""}  - ${score?.awayScore ?: ""} )"
            }
            "ShootOut" -> {
                "( ${score?.homeScorePenalty ?: ""}  - ${score?.awayScorePenalty ?: ""} )"
            }
            else -> {
                null
            }
        }
    }
}
