/*
 * Looks up players by id, rewrite id or team, and a squad by season and team, all from CyneriaApi.
 * Each method hands its API call to the inherited safeApiCall as a lambda, along with its own
 * customErrorMessage. It returns the DataHolder wrapping a BaseResponseSportBill of a list.
 * Nothing is stored between calls, so they can run in any order.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.Squad
import com.cyneria.ligtv.entity.networkEntity.sportBill.Player
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class PlayerRepository @Inject constructor(private val api: CyneriaApi) : BaseRemoteRepository() {

    /**
     * A null playerId is passed to getPlayerById as is, and the result is typed as a list even for
     * one id.
     */
    suspend fun getPlayers(playerId: Long?): DataHolder<BaseResponseSportBill<List<Player>>> {
        return safeApiCall(
            call = { api.getPlayerById(playerId) },
            customErrorMessage = "Error Fetching getPlayer"
        )
    }

    suspend fun getPlayersByRewriteId(rewriteId: String?): DataHolder<BaseResponseSportBill<List<Player>>> {
        return safeApiCall(
            call = { api.getPlayersByRewriteId(rewriteId) },
            customErrorMessage = "Error Fetching getPlayerByRewriteId"
        )
    }

    /**
     * The message text names getPlayerByTeamId rather than this method's own name.
     */
    suspend fun getPlayersByTeamId(teamId: Long?): DataHolder<BaseResponseSportBill<List<Player>>> {
        return safeApiCall(
            call = { api.getPlayersByTeam(teamId) },
            customErrorMessage = "Error Fetching getPlayerByTeamId"
        )
    }

    /**
     * Unlike the player lookups, both ids are non-null Longs, so a caller needs a season and a
     * team before calling.
     */
    suspend fun getSquadList(
        seasonId: Long,
        teamId: Long
    ): DataHolder<BaseResponseSportBill<List<Squad>>> {
        return safeApiCall(
            call = { api.getSquad(seasonId, teamId) },
            customErrorMessage = "Error Fetching getSquadList"
        )
    }

}
