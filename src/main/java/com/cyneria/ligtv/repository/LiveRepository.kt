/*
 * Exposes live-match lookups from CyneriaApi as suspend functions that return DataHolder-wrapped
 * BaseResponseSportBill payloads. Callers can look up by date and status, by match id, by hour
 * window, by organization, or by organization plus hours. Each method passes its arguments
 * unchanged into the lambda it hands to safeApiCall from BaseRemoteRepository. The only state is
 * the injected api, so the methods can be called in any order.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.LiveScorePageEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.Match
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

/**
 * Every method wraps exactly one CyneriaApi call in safeApiCall and returns its DataHolder; each
 * errorMessage string tells the calls apart.
 */
class LiveRepository @Inject constructor(
    private val api: CyneriaApi
) : BaseRemoteRepository() {
    /**
     * This is the only method that returns a LiveScorePageEntity page rather than a list of Match.
     */
    suspend fun getLiveScores(date: String, status: Int): DataHolder<BaseResponseSportBill<LiveScorePageEntity>> = safeApiCall(
        call = { api.getLiveScores(date, status) },
        customErrorMessage = "Error Fetching getLiveScores"
    )

    /**
     * A nullable matchId is passed through without a null check here; this method differs from
     * getLivesByMatchId only in calling api.getLiveMatch.
     */
    suspend fun getLive_MatchesByMatchId(matchId: Long?): DataHolder<BaseResponseSportBill<List<Match>>> = safeApiCall(
        call = { api.getLiveMatch(matchId) },
        customErrorMessage = "Error Fetching getLive_MatchByMatchId"
    )

    /**
     * hours, even when null, goes straight to api.getLiveMatchesBefore.
     */
    suspend fun getLivesByHours(hours: Int?): DataHolder<BaseResponseSportBill<List<Match>>> = safeApiCall(
        call = { api.getLiveMatchesBefore(hours) },
        customErrorMessage = "Error Fetching getLiveByHours"
    )

    /**
     * This has the same parameter and result type as getLive_MatchesByMatchId but calls
     * api.getLiveMatchById.
     */
    suspend fun getLivesByMatchId(matchId: Long?): DataHolder<BaseResponseSportBill<List<Match>>> = safeApiCall(
        call = { api.getLiveMatchById(matchId) },
        customErrorMessage = "Error Fetching getLiveByMatchId"
    )

    suspend fun getLivesByOrganizationId(organizationId: Long?): DataHolder<BaseResponseSportBill<List<Match>>> = safeApiCall(
        call = { api.getLiveMatchesByOrganization(organizationId) },
        customErrorMessage = "Error Fetching getLiveByOrganizationId"
    )

    /**
     * This joins the organization filter of getLivesByOrganizationId and the hour window of
     * getLivesByHours in a single api call.
     */
    suspend fun getLivesByOrganizationIdAndHours(
        organizationId: Long?,
        hours: Int?
    ): DataHolder<BaseResponseSportBill<List<Match>>> = safeApiCall(
        call = { api.getLiveMatchesBeforeByOrganization(organizationId, hours) },
        customErrorMessage = "Error Fetching getLiveByOrganizationIdAndHours"
    )
}
