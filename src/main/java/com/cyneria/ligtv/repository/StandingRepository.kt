/*
 * Fetches standings data: Formula One driver and team tables, a league table for an organization,
 * season and round, a head-to-head list for one match, and a stage table built from a request
 * body. The injected API is the only state the class holds, so calls do not depend on each other
 * and may run in any order. Every method suspends, so it must be called from a coroutine.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.formulaOne.FormulaOneDriverStandingEntity
import com.cyneria.ligtv.entity.networkEntity.formulaOne.FormulaOneTeamStandingEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.Head2Head
import com.cyneria.ligtv.entity.networkEntity.sportBill.Standing
import com.cyneria.ligtv.entity.networkEntity.sportBill.StandingPostBody
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

/**
 * Each method wraps a single CyneriaApi call in safeApiCall together with an error label, so
 * callers get a DataHolder instead of a direct API result.
 */
class StandingRepository @Inject constructor(private val api: CyneriaApi) : BaseRemoteRepository() {

    /**
     * Takes no arguments; the driver list arrives inside BaseResponseSportBill, which DataHolder
     * wraps again.
     */
    suspend fun getRaceDriverStanding(): DataHolder<BaseResponseSportBill<List<FormulaOneDriverStandingEntity>>> {
        return safeApiCall(call = { api.getFormulaOneDriverStandings() }, customErrorMessage = "Error Fetching getRaceDriverStanding")
    }

    suspend fun getRaceTeamStanding(): DataHolder<BaseResponseSportBill<List<FormulaOneTeamStandingEntity>>> {
        return safeApiCall(call = { api.getFormulaOneTeamStandings() }, customErrorMessage = "Error Fetching getRaceTeamStanding")
    }

    /**
     * The ids and round are nullable and go to the API as they are, with no check here, so a null
     * reaches the request unchanged.
     */
    suspend fun getStanding(organizationId: Long?, seasonId: Long?, stageId: Long?, round: Int?): DataHolder<BaseResponseSportBill<Standing>> {
        return safeApiCall(
            call = {
                api.getStandingByOrgSeasonRound(
                    organizationId, seasonId, round) },
            customErrorMessage = "Error Fetching getStanding")
    }

    /**
     * A null matchId is not rejected here; it is handed straight to getHead2Head.
     */
    suspend fun getStandingHead2Head(matchId: Long?): DataHolder<BaseResponseSportBill<List<Head2Head>>> {
        return safeApiCall(
            call = {
                api.getHead2Head(matchId) },
            customErrorMessage = "Error Fetching getStandingHead2Head")
    }

    /**
     * Sends the whole StandingPostBody as the request instead of separate parameters, and returns
     * the same Standing type as getStanding.
     */
    suspend fun getStandingWithPostBody(standingPostBody: StandingPostBody): DataHolder<BaseResponseSportBill<Standing>> {
        return safeApiCall(
            call = {
                api.postStageStanding(standingPostBody) },
            customErrorMessage = "Error Fetching getStanding")
    }
}
