/*
 * Fetches players and squads from the repository and maps them to view entities wrapped in
 * DataHolder. Each method awaits one repository call. On Success it checks that the data is a
 * BaseResponseSportBill, casts the model to a nullable list and maps each element. Any other
 * Success data becomes an Error, and a repository Error passes through unchanged. The three player
 * lookups differ only in the repository method and the key they pass.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.Squad
import com.cyneria.ligtv.entity.networkEntity.sportBill.Player
import com.cyneria.ligtv.entity.networkEntity.sportBill.playerToViewEntity
import com.cyneria.ligtv.entity.networkEntity.toViewEntity
import com.cyneria.ligtv.entity.viewEntity.PlayerViewEntity
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.repository.PlayerRepository
import javax.inject.Inject

class PlayerUseCase @Inject constructor(
    private val repository: PlayerRepository
) {
    /**
     * Deprecated with an empty message, so callers get a warning that names no replacement.
     */
    @Deprecated("")
    suspend fun getPlayer(playerId: Long?): DataHolder<List<PlayerViewEntity>?> =
        when (val response = repository.getPlayers(playerId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response.data.let { it ->
                    if (response.data != null && response.data is BaseResponseSportBill<*>) {
                        // The cast to List<Player>? does not check the element type at runtime, so
                        // a wrong element type fails only inside map. A null model gives
                        // Success(null) through the safe call, and an empty list stays empty.
                        DataHolder.Success((response.data.model as List<Player>?)?.map { it.playerToViewEntity() })
                    } else {
                        // Reached when the Success data is null or not a BaseResponseSportBill.
                        DataHolder.Error(exception = Exception("Something wrong with response"))
                    }
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }

    /**
     * Works the same way as getPlayer, but passes a nullable rewrite id string to the repository.
     */
    @Deprecated("")
    suspend fun getPlayerByRewriteId(rewriteId: String?): DataHolder<List<PlayerViewEntity>?> =
        when (val response = repository.getPlayersByRewriteId(rewriteId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response.data.let { it ->
                    if (response.data != null && response.data is BaseResponseSportBill<*>) {
                        DataHolder.Success((response.data.model as List<Player>?)?.map { it.playerToViewEntity() })
                    } else {
                        DataHolder.Error(exception = Exception("Something wrong with response"))
                    }
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }

    /**
     * Works the same way as getPlayer, but passes a nullable team id to the repository.
     */
    @Deprecated("")
    suspend fun getPlayerByTeamId(teamId: Long?): DataHolder<List<PlayerViewEntity>?> =
        when (val response = repository.getPlayersByTeamId(teamId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response.data.let { it ->
                    if (response.data != null && response.data is BaseResponseSportBill<*>) {
                        DataHolder.Success((response.data.model as List<Player>?)?.map { it.playerToViewEntity() })
                    } else {
                        DataHolder.Error(exception = Exception("Something wrong with response"))
                    }
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    /**
     * Unlike the player lookups, both ids are non-null Longs, and the list elements are Squad
     * objects mapped with toViewEntity.
     */
    suspend fun getSquadList(
        seasonId: Long,
        teamId: Long
    ): DataHolder<List<SquadViewEntity>?> =
        when (val response = repository.getSquadList(seasonId, teamId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    // A null model yields Success(null). A non-list model throws
                    // ClassCastException here instead of giving an Error.
                    DataHolder.Success((response.data.model as List<Squad>?)?.map { it.toViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }

            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
}
