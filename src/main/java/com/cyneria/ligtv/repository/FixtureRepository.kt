/*
 * Fetches fixture lists from CyneriaApi, filtered by team, season, organization, stage, round,
 * head-to-head pair or rewrite id, and also a Formula One race schedule. Each suspend method
 * builds a lambda for a single API call and hands it, with a message string, to safeApiCall from
 * BaseRemoteRepository, which produces the DataHolder result. The repository keeps no state of its
 * own beyond the injected api, so methods can be called in any order, but only from a coroutine.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.formulaOne.FormulaOneScheduleEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.FixturePostBody
import com.cyneria.ligtv.entity.networkEntity.sportBill.Match
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

/**
 * Each method wraps exactly one CyneriaApi call in safeApiCall with its own error message. No
 * argument is checked here, so a null id reaches the API unchanged.
 */
class FixtureRepository @Inject constructor(private val api: CyneriaApi) : BaseRemoteRepository() {

    /**
     * Filters by teamId alone. The error text is shared with getMainPageFixtures, so the message
     * by itself does not show which of the two was called.
     */
    suspend fun getFixturesByTeamId(
        teamId: Long?
    ): DataHolder<BaseResponseSportBill<List<Match>>> = safeApiCall(
        call = { api.getFixturesByTeamId(teamId) },
        customErrorMessage = "Error Fetching getMainPageFixtures"
    )

    /**
     * This is the only method whose filters arrive as one non-null FixturePostBody rather than as
     * separate ids. The body goes to postFixtureAll unchanged. Its error text is the same as
     * getFixtures.
     */
    suspend fun getFixturesAll(
        fixturePostBody: FixturePostBody
    ): DataHolder<BaseResponseSportBill<List<Match>>> = safeApiCall(
        call = { api.postFixtureAll(fixturePostBody) },
        customErrorMessage = "Error Fetching getFixture"
    )

    /**
     * Passes organizationId first and seasonId second, in the positional order
     * getFixturesByOrganizationSeason takes.
     */
    suspend fun getFixtures(
        organizationId: Long?,
        seasonId: Long?,
    ): DataHolder<BaseResponseSportBill<List<Match>>> = safeApiCall(
        call = { api.getFixturesByOrganizationSeason(organizationId, seasonId) },
        customErrorMessage = "Error Fetching getFixture"
    )

    /**
     * getFixturesByYearTeam receives seasonId as its first argument and teamId as its second. The
     * error text matches getFixturesByStageIdAndTeamId, so a logged message does not tell these
     * two apart.
     */
    suspend fun getFixturesBySeasonIdAndTeamId(
        seasonId: Long?,
        teamId: Long?,
    ): DataHolder<BaseResponseSportBill<List<Match>>> = safeApiCall(
        call = { api.getFixturesByYearTeam(seasonId, teamId) },
        customErrorMessage = "Error Fetching getFixtureByStageIdAndTeamId"
    )

    /**
     * All three ids are forwarded in the order organization, season, team, which
     * getFixturesByOrganizationSeasonTeam takes positionally.
     */
    suspend fun getFixturesByOrgIdAndSeasonIdAndTeamId(
        organizationId: Long?,
        seasonId: Long?,
        teamId: Long?,
    ): DataHolder<BaseResponseSportBill<List<Match>>> = safeApiCall(
        call = { api.getFixturesByOrganizationSeasonTeam(organizationId, seasonId, teamId) },
        customErrorMessage = "Error Fetching getFixtureByTeamId"
    )

    // --- Round-based ---
    suspend fun getFixturesByRound(
        organizationId: Long?,
        seasonId: Long?,
        round: Int?
    ): DataHolder<BaseResponseSportBill<List<Match>>> {
        // This uses getRoundFixtures. The stage-based round lookup below calls getFixturesByRound,
        // which has the same path and parameters.
        return safeApiCall(
            call = { api.getRoundFixtures(organizationId, seasonId, round) },
            customErrorMessage = "Error Fetching getFixtureByRound"
        )
    }


    // --- Stage-based ---
    suspend fun getFixturesByStageId(
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?
    ): DataHolder<BaseResponseSportBill<List<Match>>> =
        safeApiCall(
            call = { api.getFixturesByStage(organizationId, seasonId, stageId) },
            customErrorMessage = "Error Fetching getFixtureByStageId"
        )

    /**
     * Passes four ids to getFixturesByStageTeam in the order organization, season, stage, team.
     */
    suspend fun getFixturesByStageIdAndTeamId(
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        teamId: Long?
    ): DataHolder<BaseResponseSportBill<List<Match>>> =
        safeApiCall(
            call = { api.getFixturesByStageTeam(organizationId, seasonId, stageId, teamId) },
            customErrorMessage = "Error Fetching getFixtureByStageIdAndTeamId"
        )

    /**
     * Hands organizationId, seasonId and round to api.getFixturesByRound in that order, the same
     * order getFixturesByRound above uses with getRoundFixtures.
     */
    suspend fun getFixturesByStageIdAndRound(
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        round: Int?
    ): DataHolder<BaseResponseSportBill<List<Match>>> =
        safeApiCall(
            call = { api.getFixturesByRound(organizationId, seasonId, round) },
            customErrorMessage = "Error Fetching getFixtureByStageIdAndRound"
        )

    // --- Head2Head ---
    suspend fun getFixturesHead2Head(
        team1: Long?,
        team2: Long?
    ): DataHolder<BaseResponseSportBill<List<Match>>> =
        safeApiCall(
            call = { api.getHead2HeadFixtures(team1, team2) },
            customErrorMessage = "Error Fetching getFixtureHead2Head"
        )

    // --- Main Page ---
    suspend fun getMainPageFixtures(
        rewriteId: String?
    ): DataHolder<BaseResponseSportBill<List<Match>>> =
        safeApiCall(
            call = { api.getCurrentFixtureByRewriteId(rewriteId) },
            customErrorMessage = "Error Fetching getMainPageFixtures"
        )

    /**
     * This is the only method with no parameters. It is also the only one whose payload is a list
     * of FormulaOneScheduleEntity rather than Match, so callers need a separate result type for
     * it.
     */
    suspend fun getFormulaOneSchedule(): DataHolder<BaseResponseSportBill<List<FormulaOneScheduleEntity>>> =
        safeApiCall(
            call = { api.getFormulaOneRaceSchedule() },
            customErrorMessage = "Error Fetching getFormulaOneSchedule"
        )
}
