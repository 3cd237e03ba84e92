/*
 * Wraps an injected OptaRepository in five suspend lookups, by match, organization, player, season
 * or team id, which all share one shape. Each calls the matching repository method and, on
 * success, unwraps the model of a BaseResponseSportBill as Int?. Any other success payload becomes
 * an Error with a fixed message, and repository errors pass straight through. The class holds only
 * the repository, so calls share no state here and need no particular order.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.repository.OptaRepository
import javax.inject.Inject

class OptaUseCase @Inject constructor(
    private val repository: OptaRepository
) {
    /**
     * DeprecationLevel.WARNING only makes callers' builds warn; the method still compiles and runs
     * as before.
     */
    @Deprecated("Not used", level = DeprecationLevel.WARNING)
    suspend fun getOptaByMatchId(matchId: Long?): DataHolder<Int?> {

        // A null matchId is handed to the repository as it is, since this class does no id check
        // of its own.
        when (val response = repository.getOptaByMatchId(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The is-check sees only the outer BaseResponseSportBill type, because generic
                // arguments are erased at runtime. Null data also fails it and falls to the Error
                // branch.
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    // Only the model is returned, and the rest of the wrapper is dropped.
                    return DataHolder.Success(
                        (response.data as BaseResponseSportBill<Int>).model
                    )
                } else {
                    // A new exception with a fixed message replaces the payload, so the caller
                    // cannot tell what type actually arrived.
                    return DataHolder.Error(
                        exception = java.lang.Exception("Something wrong with response")
                    )
                }
            }

            is DataHolder.Error -> {
                // Prints the current thread to standard output on both branches. This is a trace
                // only and does not change the result.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The repository's Error object is returned unchanged, with its original
                // exception.
                return response
            }
        }
    }

    /**
     * Same flow as getOptaByMatchId, keyed by organizationId, which may also be null.
     */
    @Deprecated("Not used", level = DeprecationLevel.WARNING)
    suspend fun getOptaByOrganizationId(organizationId: Long?): DataHolder<Int?> {

        when (val response = repository.getOptaByOrganizationId(organizationId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    return DataHolder.Success(
                        (response.data as BaseResponseSportBill<Int>).model
                    )
                } else {
                    return DataHolder.Error(
                        exception = java.lang.Exception("Something wrong with response")
                    )
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                return response

            }
        }
    }

    /**
     * Same flow, keyed by a nullable playerId.
     */
    @Deprecated("Not used", level = DeprecationLevel.WARNING)
    suspend fun getOptaByPlayerId(playerId: Long?): DataHolder<Int?> {

        when (val response = repository.getOptaByPlayerId(playerId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    return DataHolder.Success(
                        (response.data as BaseResponseSportBill<Int>).model
                    )
                } else {
                    return DataHolder.Error(
                        exception = java.lang.Exception("Something wrong with response")
                    )
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                return response
            }
        }
    }

    /**
     * Same flow, keyed by a nullable seasonId.
     */
    @Deprecated("Not used", level = DeprecationLevel.WARNING)
    suspend fun getOptaBySeasonId(seasonId: Long?): DataHolder<Int?> {

        when (val response = repository.getOptaBySeasonId(seasonId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    return DataHolder.Success(
                        (response.data as BaseResponseSportBill<Int>).model
                    )
                } else {
                    return DataHolder.Error(
                        exception = java.lang.Exception("Something wrong with response")
                    )
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                return response
            }
        }
    }

    /**
     * Same flow, keyed by a nullable teamId. Each of the five methods holds its own copy of the
     * unwrap rule, so a change to that rule must be made in all of them.
     */
    @Deprecated("Not used", level = DeprecationLevel.WARNING)
    suspend fun getOptaByTeamId(teamId: Long?): DataHolder<Int?> {

        when (val response = repository.getOptaByTeamId(teamId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    return DataHolder.Success(
                        (response.data as BaseResponseSportBill<Int>).model
                    )
                } else {
                    return DataHolder.Error(
                        exception = java.lang.Exception("Something wrong with response")
                    )
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // As in the other lookups, the repository's error is passed through without
                // rewrapping.
                return response
            }
        }
    }
}
