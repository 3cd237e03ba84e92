package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.SeasonOld
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

/**
 * Each method makes exactly one API call through safeApiCall and returns its DataHolder unchanged.
 * Nothing here caches, maps or retries.
 */
class SeasonRepository @Inject constructor(
    // Injected API client
    private val api: CyneriaApi
) : BaseRemoteRepository() { // Inheriting from BaseRemoteRepository to use safeApiCall

    // --- Get all seasons ---
    suspend fun getSeasons(): DataHolder<BaseResponseSportBill<List<SeasonOld>>> {
        // Fetching all seasons and returning the response
        return safeApiCall(
            call = { api.getSeasons() },
            customErrorMessage = "Error Fetching getSeasonOld"
        )
    }

    // --- Get seasons by organization ID ---
    suspend fun getSeasonsByOrganizationId(organizationId: Long?): DataHolder<BaseResponseSportBill<List<SeasonOld>>> {
        // Fetching seasons based on organization ID and returning the response
        // A null organizationId is not checked here and goes to the API call as given. The
        // nullable ID parameters of the other methods are passed through the same way.
        return safeApiCall(
            call = { api.getSeasonsByOrganization(organizationId) },
            customErrorMessage = "Error Fetching getSeasonByOrganizationId"
        )
    }

    // --- Get seasons by organization ID and team ID ---
    suspend fun getSeasonsByOrganizationIdAndTeamId(
        organizationId: Long?,
        teamId: Long?
    ): DataHolder<BaseResponseSportBill<List<SeasonOld>>> {
        // Fetching seasons based on both organization ID and team ID
        return safeApiCall(
            call = { api.getSeasonsByOrganizationTeam(organizationId, teamId) },
            customErrorMessage = "Error Fetching getSeasonByOrganizationIdAndTeamId"
        )
    }

    // --- Get season by season ID ---
    suspend fun getSeasonsBySeasonId(seasonId: Long?): DataHolder<BaseResponseSportBill<List<SeasonOld>>> {
        // Fetching season by its ID
        // A lookup by a single season ID still yields a list-typed response, so callers take the
        // season from that list.
        return safeApiCall(
            call = { api.getSeasonById(seasonId) },
            customErrorMessage = "Error Fetching getSeasonBySeasonId"
        )
    }

    // --- Get seasons by sport ID ---
    suspend fun getSeasonsBySportId(sportId: Long?): DataHolder<BaseResponseSportBill<List<SeasonOld>>> {
        // Fetching seasons for a specific sport ID
        return safeApiCall(
            call = { api.getSeasonsBySport(sportId) },
            customErrorMessage = "Error Fetching getSeasonBySportId"
        )
    }

    // --- Get seasons by sport ID and organization ID ---
    suspend fun getSeasonsBySportIdAndOrganizationId(
        sportId: Long?,
        organizationId: Long?
    ): DataHolder<BaseResponseSportBill<List<SeasonOld>>> {
        // Fetching seasons based on sport ID and organization ID
        return safeApiCall(
            call = { api.getSeasonsBySportOrganization(sportId, organizationId) },
            customErrorMessage = "Error Fetching getSeasonBySportIdAndOrganizationId"
        )
    }
}
