package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

/**
 * Each lookup forwards its id to the matching CyneriaApi call through safeApiCall, passing an
 * error label that names the method.
 */
class OptaRepository @Inject constructor(private val api: CyneriaApi) : BaseRemoteRepository(){
    /**
     * The id is nullable and is passed on unchecked, so handling of a null id rests with
     * CyneriaApi.
     */
    suspend fun getOptaByMatchId(matchId: Long?): DataHolder<BaseResponseSportBill<Int>> = safeApiCall(
        call = { api.getOptaMatch(matchId) },
        customErrorMessage = "Error Fetching getOptaByMatchId"
    )

    suspend fun getOptaByOrganizationId(organizationId: Long?): DataHolder<BaseResponseSportBill<Int>> = safeApiCall(
        call = { api.getOptaOrganization(organizationId) },
        customErrorMessage = "Error Fetching getOptaByOrganizationId"
    )

    suspend fun getOptaByPlayerId(playerId: Long?): DataHolder<BaseResponseSportBill<Int>> = safeApiCall(
        call = { api.getOptaPlayer(playerId) },
        customErrorMessage = "Error Fetching getOptaByPlayerId"
    )

    suspend fun getOptaBySeasonId(seasonId: Long?): DataHolder<BaseResponseSportBill<Int>> = safeApiCall(
        call = { api.getOptaSeason(seasonId) },
        customErrorMessage = "Error Fetching getOptaBySeasonId"
    )

    suspend fun getOptaByTeamId(teamId: Long?): DataHolder<BaseResponseSportBill<Int>> = safeApiCall(
        call = { api.getOptaTeam(teamId) },
        customErrorMessage = "Error Fetching getOptaByTeamId"
    )
}
