/*
 * Fetches team lists from CyneriaApi through safeApiCall from BaseRemoteRepository, so each method
 * is a suspend call returning a DataHolder around a BaseResponseSportBill of Teams. Methods differ
 * only in the endpoint called and the error message given to safeApiCall, and the class keeps no
 * state beyond the injected api.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class TeamRepository @Inject constructor(
        private val api: CyneriaApi
) : BaseRemoteRepository() {

    /**
     * Passes rewriteId, null included, to getTeamsByRewriteId; getTeamsByRewriteId below sends the
     * same kind of argument to getOrganizationTeams instead, with the same error message.
     */
    suspend fun getTeamByRewriteId(rewriteId: String?): DataHolder<BaseResponseSportBill<List<Team>>> {
        return safeApiCall(
                call = { api.getTeamsByRewriteId(rewriteId) },
                customErrorMessage = "Error Fetching getTeamByRewriteId"
        )
    }

    /**
     * Looks up one teamId through getTeamById but still returns a list of teams.
     */
    suspend fun getTeams(teamId: Long?): DataHolder<BaseResponseSportBill<List<Team>>> {
        return safeApiCall(
                call = { api.getTeamById(teamId) },
                customErrorMessage = "Error Fetching getTeam"
        )
    }

    suspend fun getTeamsByOrganizationId(organizationId: Long?): DataHolder<BaseResponseSportBill<List<Team>>> {
        return safeApiCall(
                call = { api.getTeamsByOrganization(organizationId) },
                customErrorMessage = "Error Fetching getTeamByOrganizationId"
        )
    }

    /**
     * Both ids go to getTeamsByOrganizationSeason in the order organization, then season.
     */
    suspend fun getTeamsByOrganizationIdAndSeasonId(organizationId: Long?, seasonId: Long?): DataHolder<BaseResponseSportBill<List<Team>>> {
        return safeApiCall(
                call = { api.getTeamsByOrganizationSeason(organizationId, seasonId) },
                customErrorMessage = "Error Fetching getTeamByOrganizationIdAndSeasonId"
        )
    }

    suspend fun getTeamsByRewriteId(rewriteId: String?): DataHolder<BaseResponseSportBill<List<Team>>> {
        return safeApiCall(
                call = { api.getOrganizationTeams(rewriteId) },
                customErrorMessage = "Error Fetching getTeamByRewriteId"
        )
    }

}
