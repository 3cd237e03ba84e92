/*
 * Fetches lists of video highlights from CyneriaApi, either for one round of a stage or for one
 * team within an organization and season; both methods return the same response type, so callers
 * can handle the two results alike.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.VideoHighlightListEntity
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

/**
 * Each method wraps one CyneriaApi request in safeApiCall, so callers get a DataHolder back
 * rather than the raw response.
 */
class VideoHighlightRepository @Inject constructor(
    private val api: CyneriaApi,
) : BaseRemoteRepository() {

    /**
     * All five filters are nullable and go to the API unchanged; the label handed to safeApiCall
     * is this method's own name.
     */
    suspend fun getVideoHighlightByRound(
        sportId: Long?,
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        round: Long?,
    ): DataHolder<BaseResponseSportBill<VideoHighlightListEntity>> =
        safeApiCall(
            call = { api.getHighlightsByRound(sportId, organizationId, seasonId, stageId, round) },
            customErrorMessage = "getVideoHighlightByRound",
        )

    /**
     * Gives the same result shape as the round query, but keyed by organization, season and team
     * instead.
     */
    suspend fun getVideoHighlightByTeamId(
        organizationId: Long?,
        seasonId: Long?,
        teamId: Long?,
    ): DataHolder<BaseResponseSportBill<VideoHighlightListEntity>> =
        safeApiCall(
            call = { api.getHighlightsByOrgSeasonTeam(organizationId, seasonId, teamId) },
            customErrorMessage = "getVideoHighlightByTeamId"
        )
}
