/*
 * Fetches football statistics from the remote API: player goal events, season and team summaries,
 * head-to-head records, match team stats, and per-player match and season stats. Each method
 * passes a lambda that calls one CyneriaApi endpoint to the inherited safeApiCall, along with an
 * error message naming the method, and returns the resulting DataHolder. The methods share no
 * state beyond the injected api, so they can be called in any order. Two response wrappers are
 * used: player goal events and player statistics come back as BaseResponse, and every other call
 * as BaseResponseSportBill.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.StatisticsEntity
import com.cyneria.ligtv.entity.networkEntity.player.PlayerGoalsCollection
import com.cyneria.ligtv.entity.networkEntity.player.PlayerStatisticsEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.Head2Head
import com.cyneria.ligtv.entity.networkEntity.sportBill.MatchStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.MatchTeamsStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.PlayerMatchStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.PlayerStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.PlayerStatCount
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

/**
 * The api is supplied through constructor injection, and this class only forwards arguments to it,
 * doing no mapping of its own.
 */
class StatisticRepository @Inject constructor(
    private val api: CyneriaApi
) : BaseRemoteRepository() {

    /**
     * The arguments are reordered for the endpoint, which takes playerId first and then pageIndex
     * and pageSize; null values are forwarded as they are.
     */
    suspend fun getPlayerGoalEvents(
        pageIndex: Int?,
        pageSize: Int?,
        playerId: Long?
    ): DataHolder<BaseResponse<PlayerGoalsCollection>> = safeApiCall(
        { api.getPlayerGoalsEvents(playerId, pageIndex, pageSize) },
        "Error Fetching getPlayerGoalEvents"
    )

    /**
     * Unlike most ids in this class, seasonId is non-null here; the lite statistics endpoint is
     * used.
     */
    suspend fun getStatisticsBySeasonId(seasonId: Long): DataHolder<BaseResponseSportBill<List<StatisticsEntity>>> =
        safeApiCall({ api.getStatisticsLiteBySeason(seasonId) }, "Error Fetching getStatisticsBySeasonId")

    suspend fun getStatisticsBySeasonIdAndTeamId(seasonId: Long, teamId: Long): DataHolder<BaseResponseSportBill<List<StatisticsEntity>>> =
        safeApiCall({ api.getStatisticsLiteBySeasonTeam(seasonId, teamId) }, "Error Fetching getStatisticsBySeasonIdAndTeamId")

    /**
     * rewriteId is passed unchanged to the V2 player statistics endpoint, and it is the only
     * String key taken by any method here.
     */
    suspend fun getStatisticsByUserId(rewriteId: String?): DataHolder<BaseResponse<PlayerStatisticsEntity>> {
        return safeApiCall({ api.getPlayerStatisticsV2(rewriteId) }, "Error Fetching getStatisticsByUserId")
    }

    /**
     * All three ids are nullable and are forwarded as given, in match, home, away order.
     */
    suspend fun getStatisticsOfHead2HeadMatch(
        matchId: Long?,
        homeTeam: Long?,
        awayTeam: Long?
    ): DataHolder<BaseResponseSportBill<List<Head2Head>>> = safeApiCall(
        { api.getHead2HeadStats(matchId, homeTeam, awayTeam) },
        "Error Fetching getStatisticOfHead2HeadMatch"
    )

    suspend fun getStatisticsOfMatch(matchId: Long?): DataHolder<BaseResponseSportBill<List<MatchStat>>> =
        safeApiCall({ api.getMatchStats(matchId) }, "Error Fetching getStatisticOfMatch")

    /**
     * getStatisticsOfMatch calls getMatchStats and yields MatchStat items, whereas this method
     * calls getMatchTeamsStats and yields MatchTeamsStat items.
     */
    suspend fun getStatisticsOfMatchByMatchId(matchId: Long?): DataHolder<BaseResponseSportBill<List<MatchTeamsStat>>> =
        safeApiCall({ api.getMatchTeamsStats(matchId) }, "Error Fetching getStatisticOfMatchByMatchId")

    suspend fun getStatisticsOfPlayerByMatchId(matchId: Long?): DataHolder<BaseResponseSportBill<List<PlayerStatCount>>> =
        safeApiCall({ api.getPlayerStatsByMatch(matchId) }, "Error Fetching getStatisticOfPlayerByMatchId")

    suspend fun getStatisticsOfPlayerByMatchIdAndPlayerId(
        matchId: Long?,
        playerId: Long?
    ): DataHolder<BaseResponseSportBill<List<PlayerMatchStat>>> =
        safeApiCall(
            { api.getPlayerMatchStats(matchId, playerId) },
            "Error Fetching getStatisticOfPlayerByMatchIdAndPlayerId"
        )

    suspend fun getStatisticsOfPlayerByOrganizationId(
        organizationId: Long?,
        seasonId: Long?,
        playerId: Long?
    ): DataHolder<BaseResponseSportBill<List<PlayerStat>>> =
        safeApiCall(
            { api.getPlayerStatByOrganizationSeason(organizationId, seasonId, playerId) },
            "Error Fetching getStatisticOfPlayerByOrganizationId"
        )

    /**
     * Returns the same PlayerStatCount type as getStatisticsOfPlayerByMatchId, but calls a
     * goal-specific endpoint and also passes seasonId.
     */
    suspend fun getStatisticsOfPlayerGoals(matchId: Long?, seasonId: Long?): DataHolder<BaseResponseSportBill<List<PlayerStatCount>>> =
        safeApiCall({ api.getPlayerGoalStats(matchId, seasonId) }, "Error Fetching getStatisticOfPlayerGoals")
}
