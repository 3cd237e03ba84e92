/*
 * Fetches organization, season and highlight data from the remote API for any caller that has this
 * repository injected. Each method makes one CyneriaApi call and passes it as a lambda to
 * safeApiCall from BaseRemoteRepository, along with an error label. It then returns the resulting
 * DataHolder without changing it. Apart from the injected api, the methods share no state, so they
 * have no required call order. Nullable ids are passed to the api unchanged.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.HighlightsseasoninfobyTeamrewriteid
import com.cyneria.ligtv.entity.networkEntity.sportBill.Highlightsseasoninfobyrewriteid
import com.cyneria.ligtv.entity.networkEntity.sportBill.Organization
import com.cyneria.ligtv.entity.networkEntity.sportBill.Season
import com.cyneria.ligtv.entity.networkEntity.sportBill.StatisticOrganizationDetail
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class OrganizationRepository @Inject constructor(
    private val api: CyneriaApi
) : BaseRemoteRepository() {

    suspend fun getOrganizations(): DataHolder<BaseResponseSportBill<List<Organization>>> {
        return safeApiCall({ api.getOrganizations() }, "Error Fetching getOrganizations")
    }

    /**
     * Returns a list even though it looks up one id, because the api call is typed to a list
     * response.
     */
    suspend fun getOrganizationsByOrganizationId(organizationId: Long?): DataHolder<BaseResponseSportBill<List<Organization>>> {
        return safeApiCall({
            api.getOrganizationById(
                organizationId
            )
        }, "Error Fetching getOrganizationByOrganizationId")
    }

    suspend fun getOrganizationsByReWriteId(rewriteId: String?): DataHolder<BaseResponseSportBill<Organization>> {
        return safeApiCall({
            api.getOrganizationByRewriteId(
                rewriteId
            )
        }, "Error Fetching getOrganizationByReWriteId")
    }

    /**
     * Differs from getOrganizationsByReWriteId only in calling the V3 endpoint; both return a
     * single Organization and use the same error label.
     */
    suspend fun getOrganizationsFixtureByReWriteId(rewriteId: String?): DataHolder<BaseResponseSportBill<Organization>> {
        return safeApiCall({
            api.getOrganizationV3ByRewriteId(
                rewriteId
            )
        }, "Error Fetching getOrganizationByReWriteId")
    }

    suspend fun getOrganizationsBySportId(sportId: Long?): DataHolder<BaseResponseSportBill<List<Organization>>> {
        return safeApiCall({
            api.getOrganizationsBySport(
                sportId
            )
        }, "Error Fetching getOrganizationBySportId")
    }

    /**
     * Both ids go into one request, and either may be null.
     */
    suspend fun getOrganizationsBySportIdAndTeamId(sportId: Long?, teamId: Long?): DataHolder<BaseResponseSportBill<List<Organization>>> {
        return safeApiCall({ api.getOrganizationsBySportTeam(sportId, teamId) }, "Error Fetching getOrganizationBySportIdAndTeamId")
    }

    /**
     * Unlike the organization lookups, this takes a non-null rewrite id and reads the highlights
     * seasons-stages-rounds endpoint.
     */
    suspend fun getHighlightedSeasonInfoByRewriteId(rewriteId: String): DataHolder<BaseResponseSportBill<Highlightsseasoninfobyrewriteid>> {
        return safeApiCall({
            api.getHighlightsSeasonsStagesRoundsByOrg(
                rewriteId
            )
        }, "Error Fetching getHighlightedSeasonInfoByRewriteId")
    }
    /**
     * Has the same return type and error label as the method above, but reads the events
     * seasons-stages-rounds endpoint instead.
     */
    suspend fun getHighlightedSeasonInfoByRewriteIdForEvents(rewriteId: String): DataHolder<BaseResponseSportBill<Highlightsseasoninfobyrewriteid>> {
        return safeApiCall({
            api.getEventsSeasonsStagesRounds(
                rewriteId
            )
        }, "Error Fetching getHighlightedSeasonInfoByRewriteId")
    }

    /**
     * Looks up by a team rewrite id rather than an organization id, and returns the team-specific
     * highlights type.
     */
    suspend fun getHighlightedSeasonInfoByTeamRewriteId(teamRewriteId: String): DataHolder<BaseResponseSportBill<HighlightsseasoninfobyTeamrewriteid>> {
        return safeApiCall({
            api.getHighlightsOrganizationsSeasonsByTeam(
                teamRewriteId
            )
        }, "Error Fetching getHighlightedSeasonInfoByTeamRewriteId")
    }

    /**
     * Organizations for a team come from the standings-by-team endpoint.
     */
    suspend fun getOrganizationsByTeamId(teamId: Long?): DataHolder<BaseResponseSportBill<List<Organization>>> {
        return safeApiCall({ api.getStandingsByTeam(teamId) }, "Error Fetching getOrganizationsByTeamId")
    }
    /**
     * Returns seasons rather than organizations, from the seasons-by-team endpoint.
     */
    suspend fun getSeasonsForFixtureByTeamId(teamId: Long?): DataHolder<BaseResponseSportBill<List<Season>>> {
        return safeApiCall({ api.getSeasonsByTeam(teamId) }, "Error Fetching getOrganizationsByTeamId")
    }

    /**
     * Returns StatisticOrganizationDetail entries rather than Organization.
     */
    suspend fun getOrganizationsFromSeasonByTeamId(teamId: Long?): DataHolder<BaseResponseSportBill<List<StatisticOrganizationDetail>>> {
        return safeApiCall({ api.getOrganizationsFromSeasonByTeam(teamId) }, "Error Fetching getOrganizationsFromSeasonByTeamId")
    }
}
