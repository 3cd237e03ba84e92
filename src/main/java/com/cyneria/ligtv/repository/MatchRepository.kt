/*
 * Gives callers one suspend method per match-related remote request, each wrapping a single
 * CyneriaApi call in safeApiCall from BaseRemoteRepository. Every method passes safeApiCall the
 * request as a lambda plus a fixed error message, then returns the DataHolder it yields. Callers
 * therefore get a result or a failure in the same wrapper type. The methods keep no state of their
 * own beyond the injected constructor values, and none needs another to be called first.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.goalsPage.GoalEventEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.Commentary
import com.cyneria.ligtv.entity.networkEntity.sportBill.EventType
import com.cyneria.ligtv.entity.networkEntity.sportBill.LiveScoreEvent
import com.cyneria.ligtv.entity.networkEntity.sportBill.Match
import com.cyneria.ligtv.entity.networkEntity.sportBill.MatchEvent
import com.cyneria.ligtv.entity.networkEntity.sportBill.Period
import com.cyneria.ligtv.entity.networkEntity.sportBill.Score
import com.cyneria.ligtv.network.CyneriaApi
import com.squareup.moshi.Moshi

import javax.inject.Inject

class MatchRepository @Inject constructor(
    private val api: CyneriaApi,
    private val moshi: Moshi
) : BaseRemoteRepository() {

    /**
     * This is the only method here that takes a non-null id. It is also the only one whose result
     * uses BaseResponse rather than BaseResponseSportBill.
     */
    suspend fun getMatchEventsWithReadyInfo(matchId: Long): DataHolder<BaseResponse<GoalEventEntity>> {
        // The request is passed as a lambda, so it runs inside safeApiCall rather than before it.
        // The string goes with it as the failure message.
        return safeApiCall(
            call = { api.getGoalEventByMatch(matchId = matchId) },
            customErrorMessage = "Error Fetching getMatchEventsWithReadyInfo"
        )
    }

    /**
     * A null matchId is forwarded unchanged to the API. This method does no check of its own.
     */
    suspend fun getMatchScoreByMatchId(matchId: Long?): DataHolder<BaseResponseSportBill<Score>> {
        return safeApiCall(
            call = { api.getLiveScoreByMatch(matchId = matchId) },
            customErrorMessage = "Error Fetching getMatchScoreByMatchId"
        )
    }

    suspend fun getMatchesByMatchId(matchId: Long?): DataHolder<BaseResponseSportBill<List<Match>>> {
        return safeApiCall(
            call = { api.getMatchById(matchId = matchId) },
            customErrorMessage = "Error Fetching getMatchByMatchId"
        )
    }

    suspend fun getMatchesComments(matchId: Long?): DataHolder<BaseResponseSportBill<List<Commentary>>> {
        return safeApiCall(
            call = { api.getMatchCommentary(matchId = matchId) },
            customErrorMessage = "Error Fetching getMatchComments"
        )
    }

    suspend fun getMatchesDetailedEvents(matchId: Long?): DataHolder<BaseResponseSportBill<List<MatchEvent>>> {
        return safeApiCall(
            call = { api.getDetailedMatchEvents(matchId = matchId) },
            customErrorMessage = "Error Fetching getMatchDetailedEvents"
        )
    }

    /**
     * Takes no id, because the API call for qualifier types has no match parameter.
     */
    suspend fun getMatchesEventQualifierTypes(): DataHolder<BaseResponseSportBill<List<EventType>>> {
        return safeApiCall(
            call = { api.getEventQualifierTypes() },
            customErrorMessage = "Error Fetching getMatchEventQualifierTypes"
        )
    }

    suspend fun getMatchesEventTypes(): DataHolder<BaseResponseSportBill<List<EventType>>> {
        return safeApiCall(
            call = { api.getEventTypes() },
            customErrorMessage = "Error Fetching getMatchEventTypes"
        )
    }

    suspend fun getMatchesEvents(matchId: Long?): DataHolder<BaseResponseSportBill<List<LiveScoreEvent>>> {
        return safeApiCall(
            call = { api.getMatchEvents(matchId = matchId) },
            customErrorMessage = "Error Fetching getMatchEvents"
        )
    }

    /**
     * As with the two event-type lookups, periods are requested without any match id.
     */
    suspend fun getMatchesPeriods(): DataHolder<BaseResponseSportBill<List<Period>>> {
        return safeApiCall(
            call = { api.getMatchPeriods() },
            customErrorMessage = "Error Fetching getMatchPeriods"
        )
    }

}
