/*
 * Fetches stage lists from the remote API in three ways: by organization and season, by season
 * alone, or by stage id. The methods share only the injected api, so they can be called in any
 * order.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.StageOld
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

/**
 * Each method wraps its CyneriaApi call in safeApiCall from BaseRemoteRepository, so callers get
 * a DataHolder rather than the raw response.
 */
class StageRepository @Inject constructor(
        private val api: CyneriaApi
) : BaseRemoteRepository() {

    /**
     * Both ids are nullable and are passed to the API as given, with no null check here; the
     * customErrorMessage string is handed to safeApiCall.
     */
    suspend fun getStagesByOrganizationIdAndSeasonId(organizationId: Long?, seasonId: Long?): DataHolder<BaseResponseSportBill<List<StageOld>>> {
        return safeApiCall(
                call = { api.getStagesByOrganizationSeason(organizationId, seasonId) },
                customErrorMessage = "Error Fetching getStageByOrganizationIdAndSeasonId"
        )
    }

    /**
     * Only the season id narrows the request; no organization is sent.
     */
    suspend fun getStagesBySeasonId(seasonId: Long?): DataHolder<BaseResponseSportBill<List<StageOld>>> {
        return safeApiCall(
                call = { api.getStagesBySeason(seasonId) },
                customErrorMessage = "Error Fetching getStageBySeasonId"
        )
    }

    /**
     * A single stage id still yields a list of StageOld, in the same response wrapper as the other
     * two lookups.
     */
    suspend fun getStagesByStageId(stageId: Long?): DataHolder<BaseResponseSportBill<List<StageOld>>> {
        return safeApiCall(
                call = { api.getStagesById(stageId) },
                customErrorMessage = "Error Fetching getStageByStageId"
        )
    }
}
