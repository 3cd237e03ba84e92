/*
 * Turns results fetched through MatchRepository into view entities for matches, commentary, match
 * events, event types, live score events, scores and periods. Each method calls one repository
 * suspend function. On success it unwraps the BaseResponseSportBill envelope, casts its model to
 * the expected network type and maps it with the matching toViewEntity extension. Repository
 * errors pass through unchanged, and a success whose payload is null or not that envelope becomes
 * a new Error. The class keeps no state besides the injected repository, so its methods can be
 * called in any order.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.Commentary
import com.cyneria.ligtv.entity.networkEntity.sportBill.EventType
import com.cyneria.ligtv.entity.networkEntity.sportBill.LiveScoreEvent
import com.cyneria.ligtv.entity.networkEntity.sportBill.Match
import com.cyneria.ligtv.entity.networkEntity.sportBill.MatchEvent
import com.cyneria.ligtv.entity.networkEntity.sportBill.Period
import com.cyneria.ligtv.entity.networkEntity.sportBill.Score
import com.cyneria.ligtv.entity.networkEntity.sportBill.commentaryToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.baseLiveEventToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.eventTypeToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.matchEventToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.matchToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.periodToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.scoreToViewEntity
import com.cyneria.ligtv.entity.viewEntity.CommentaryViewEntity
import com.cyneria.ligtv.entity.viewEntity.EventTypeViewEntity
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.PeriodViewEntity
import com.cyneria.ligtv.entity.viewEntity.ScoreViewEntity
import com.cyneria.ligtv.repository.MatchRepository

import javax.inject.Inject

/**
 * Built by constructor injection and holds only the repository, so concurrent calls share nothing
 * mutable here.
 */
class MatchUseCase @Inject constructor(private val repository: MatchRepository) {
    /**
     * matchId is nullable and goes to the repository as given, with no check here.
     */
    suspend fun getMatchesByMatchId(matchId: Long?): DataHolder<List<MatchViewEntity>?> {
       // The when is used as the return value and must be exhaustive, so Success and Error are the
       // only DataHolder cases it can meet.
       return when (val matches = repository.getMatchesByMatchId(matchId)) {
            is DataHolder.Success -> {
                // Writes the current thread to standard output on every success; it does not
                // affect the result.
                println("Which Thread On UseCase  " + Thread.currentThread())
                // The is-check alone decides the branch: any payload that is not a
                // BaseResponseSportBill, null included, goes to the Error branch below.
                if (matches.data != null && matches.data is BaseResponseSportBill<*>) {
                    // Because of type erasure, this cast only checks that model is a List or null.
                    // A model of another type throws ClassCastException here instead of returning
                    // Error, and a wrong element type only fails when that element is mapped.
                    val data = (matches.data as BaseResponseSportBill<*>).model as List<Match>?
                    val viewData = data?.let {
                        val viewEntityData = ArrayList<MatchViewEntity>()
                        // Mapping keeps source order. A model of three Match items yields a
                        // three-element list whose item i comes from model[i].
                        it.forEach { item -> viewEntityData.add(item.matchToViewEntity()) }
                        viewEntityData
                    }

                    // A null model gives Success(null), not Error, and an empty model gives
                    // Success with an empty list, so callers must handle both.
                    DataHolder.Success(viewData)
                } else {
                    // The message is fixed and the rejected payload is not attached, so the cause
                    // is not visible to the caller.
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                // The repository's Error instance is returned as is, so its exception reaches the
                // caller unchanged.
                matches
            }

        }
    }

    /**
     * Follows the same unwrap, cast and map steps as getMatchesByMatchId, with Commentary items
     * mapped to CommentaryViewEntity.
     */
    suspend fun getMatchesComments(matchId: Long?): DataHolder<List<CommentaryViewEntity>?> {

        return when (val comments = repository.getMatchesComments(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                if (comments.data != null && comments.data is BaseResponseSportBill<*>) {
                    // The same erasure rule applies: only List-ness is checked here, and each item
                    // is checked as Commentary when commentaryToViewEntity runs.
                    val data = (comments.data as BaseResponseSportBill<*>).model as List<Commentary>?
                    val viewData = data?.let {
                        val viewEntityData = ArrayList<CommentaryViewEntity>()
                        it.forEach { item -> viewEntityData.add(item.commentaryToViewEntity()) }
                        viewEntityData
                    }
                    DataHolder.Success(viewData)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                comments
            }

        }
    }
    /**
     * Same pattern for MatchEvent items. The deprecation message points callers to other data
     * sources.
     */
    @Deprecated(" Can use Score card or athletics / events")
    suspend fun getMatchesDetailedEvents(matchId: Long?): DataHolder<List<MatchEventViewEntity>?> {
        return when (val events = repository.getMatchesDetailedEvents(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                if (events.data != null && events.data is BaseResponseSportBill<*>) {
                    val data = (events.data as BaseResponseSportBill<*>).model as List<MatchEvent>?
                    val viewData = data?.let {
                        val viewEntityData = ArrayList<MatchEventViewEntity>()
                        it.forEach { item -> viewEntityData.add(item.matchEventToViewEntity()) }
                        viewEntityData
                    }
                    DataHolder.Success(viewData)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                events
            }
        }
    }

    /**
     * Takes no match id. Its items are EventType and use the same eventTypeToViewEntity mapping as
     * getMatchesEventTypes, so both return lists of EventTypeViewEntity.
     */
    @Deprecated("")
    suspend fun getMatchesEventQualifierTypes(): DataHolder<List<EventTypeViewEntity>?> {
        // Only the repository call differs from getMatchesEventTypes, so a change to the mapping
        // of one likely belongs in both.
        return when (val qualifierTypes = repository.getMatchesEventQualifierTypes()) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                if (qualifierTypes.data != null && qualifierTypes.data is BaseResponseSportBill<*>) {
                    val data = (qualifierTypes.data as BaseResponseSportBill<*>).model as List<EventType>?
                    val viewData = data?.let {
                        val viewEntityData = ArrayList<EventTypeViewEntity>()
                        it.forEach { item -> viewEntityData.add(item.eventTypeToViewEntity()) }
                        viewEntityData
                    }
                    DataHolder.Success(viewData)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                qualifierTypes
            }
        }
    }

    /**
     * Also takes no match id, and is marked deprecated with an empty message.
     */
    @Deprecated("")
    suspend fun getMatchesEventTypes(): DataHolder<List<EventTypeViewEntity>?> {
        return when (val eventTypes = repository.getMatchesEventTypes()) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                if (eventTypes.data != null && eventTypes.data is BaseResponseSportBill<*>) {
                    val data = (eventTypes.data as BaseResponseSportBill<*>).model as List<EventType>?
                    val viewData = data?.let {
                        val viewEntityData = ArrayList<EventTypeViewEntity>()
                        it.forEach { item -> viewEntityData.add(item.eventTypeToViewEntity()) }
                        viewEntityData
                    }
                    DataHolder.Success(viewData)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                eventTypes
            }


        }
    }

    /**
     * Live score events for one match. Each LiveScoreEvent is mapped through
     * baseLiveEventToViewEntity rather than a LiveScoreEvent-specific mapper.
     */
    suspend fun getMatchesEvents(matchId: Long?): DataHolder<List<LiveScoreEventViewEntity>?> {
        return when (val events = repository.getMatchesEvents(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                if (events.data != null && events.data is BaseResponseSportBill<*>) {
                    // An element that is not a LiveScoreEvent fails only at the mapping call,
                    // after earlier elements were already added to the list.
                    val data = (events.data as BaseResponseSportBill<*>).model as List<LiveScoreEvent>?
                    val viewData = data?.let {
                        val viewEntityData = ArrayList<LiveScoreEventViewEntity>()
                        it.forEach { item -> viewEntityData.add(item.baseLiveEventToViewEntity()) }
                        viewEntityData
                    }
                    DataHolder.Success(viewData)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                events
            }

        }
    }

    /**
     * Unlike the other methods, this one expects a single Score object as the model rather than a
     * list.
     */
    suspend fun getMatchScoreByMatchId(matchId: Long?): DataHolder<ScoreViewEntity?> {
        return when (val score = repository.getMatchScoreByMatchId(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                if (score.data != null && score.data is BaseResponseSportBill<*>) {
                    // Score is not generic, so this cast is fully checked at runtime. A list or
                    // any other non-Score model throws ClassCastException here rather than
                    // becoming Error.
                    val data = (score.data as BaseResponseSportBill<*>).model as Score?
                    val viewData = data?.scoreToViewEntity()
                    // A null model becomes Success(null) through the safe call above.
                    DataHolder.Success(viewData)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                score
            }
        }
    }

    /**
     * Takes no match id, maps every Period with periodToViewEntity, and keeps the same null and
     * empty rules as the list methods above.
     */
    @Deprecated("")
    suspend fun getMatchesPeriods(): DataHolder<List<PeriodViewEntity>?> {
        return when (val periods = repository.getMatchesPeriods()) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                if (periods.data != null && periods.data is BaseResponseSportBill<*>) {
                    // The same erasure rule applies: only List-ness is checked here, and Period
                    // elements are checked when mapped.
                    val data = (periods.data as BaseResponseSportBill<*>).model as List<Period>?
                    val viewData = data?.let {
                        val viewEntityData = ArrayList<PeriodViewEntity>()
                        it.forEach { item -> viewEntityData.add(item.periodToViewEntity()) }
                        viewEntityData
                    }
                    DataHolder.Success(viewData)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                // The repository error is passed through unchanged, as in every other method.
                periods
            }
        }
    }
}
