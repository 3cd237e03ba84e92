/*
 * Wraps LiveRepository calls for a live score page and for several filtered live match lists,
 * turning each repository result into view entities. Every method follows the same path: call the
 * repository, and on DataHolder.Success check that the payload is a BaseResponseSportBill, cast
 * it, and convert its model. A payload that is null or of another type becomes DataHolder.Error. A
 * repository DataHolder.Error is returned unchanged. Methods share no state beyond the injected
 * repository, so calls need no particular order.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.LiveScorePageEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.Match
import com.cyneria.ligtv.entity.networkEntity.sportBill.matchToViewEntity
import com.cyneria.ligtv.entity.networkEntity.toViewEntity
import com.cyneria.ligtv.entity.viewEntity.LiveScorePageViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.repository.LiveRepository
import javax.inject.Inject

/**
 * The repository arrives through constructor injection, so this class only has to translate its
 * results.
 */
class LiveUseCase @Inject constructor(
    private val repository: LiveRepository
) {
    /**
     * The date and status are passed to the repository unchanged. On success the result wraps the
     * LiveScorePageEntity model after toViewEntity converts it.
     */
    suspend fun getLiveScores(date: String, status: Int): DataHolder<LiveScorePageViewEntity?> {
        return when (val response = repository.getLiveScores(date, status)) {
            is DataHolder.Success -> {
                // Writes the current thread to standard output in both branches, which shows which
                // dispatcher the suspend call resumed on.
                println("Which Thread On UseCase  " + Thread.currentThread())

                // The is-check covers only the outer type. The type argument is erased at runtime,
                // so the cast on the next line cannot verify that the model really is a
                // LiveScorePageEntity.
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    (response.data as BaseResponseSportBill<LiveScorePageEntity>).model?.toViewEntity()
                        .let {
                            // let is called without a safe call, so a null model becomes
                            // Success(null) rather than an Error. Callers must handle null data
                            // even on success.
                            DataHolder.Success(it)
                        }
                } else {
                    // Reached when the repository reported success but its data is null or is not
                    // a BaseResponseSportBill.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                // The repository's Error is returned as is, keeping its original exception.
                response
            }
        }
    }

    /**
     * The empty deprecation message gives callers a warning with no replacement named.
     */
    @Deprecated("")
    suspend fun getLive_MatchesByMatchId(matchId: Long?): DataHolder<List<MatchViewEntity>?> {
        return when (val response = repository.getLive_MatchesByMatchId(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())

                // Each Match in the model list is converted one by one, keeping order. An empty
                // list yields Success with an empty list, and a null model yields Success(null).
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    (response.data as BaseResponseSportBill<List<Match>>).model?.map { it.matchToViewEntity() }
                        .let {
                            DataHolder.Success(it)
                        }
                } else {
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                response
            }
        }
    }

    @Deprecated("")
    suspend fun getLivesByHours(hours: Int?): DataHolder<List<MatchViewEntity>?> {
        // hours is nullable and is passed to the repository as received, so how null is treated is
        // left to the repository.
        return when (val response = repository.getLivesByHours(hours)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())

                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    (response.data as BaseResponseSportBill<List<Match>>).model?.map { it.matchToViewEntity() }
                        .let {
                            DataHolder.Success(it)
                        }
                } else {
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                response
            }
        }
    }

    @Deprecated("")
    suspend fun getLivesByMatchId(matchId: Long?): DataHolder<List<MatchViewEntity>?> {
        // Unlike getLive_MatchesByMatchId, this calls repository.getLivesByMatchId, while the
        // result handling is identical.
        return when (val response = repository.getLivesByMatchId(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())

                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    (response.data as BaseResponseSportBill<List<Match>>).model?.map { it.matchToViewEntity() }
                        .let {
                            DataHolder.Success(it)
                        }
                } else {
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                response
            }
        }
    }

    /**
     * organizationId may be null and is forwarded unchanged. The result is the converted match
     * list, or Success(null) when the model is absent.
     */
    suspend fun getLivesByOrganizationId(organizationId: Long?): DataHolder<List<MatchViewEntity>?> {
        return when (val response = repository.getLivesByOrganizationId(organizationId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())

                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    (response.data as BaseResponseSportBill<List<Match>>).model?.map { it.matchToViewEntity() }
                        .let {
                            DataHolder.Success(it)
                        }
                } else {
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                response
            }
        }
    }

    /**
     * Applies both filters in one repository call instead of filtering results locally. Both
     * arguments are nullable and forwarded as given.
     */
    suspend fun getLivesByOrganizationIdAndHours(
        organizationId: Long?,
        hours: Int?
    ): DataHolder<List<MatchViewEntity>?> {
        return when (val response =
            repository.getLivesByOrganizationIdAndHours(organizationId, hours)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  " + Thread.currentThread())

                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    (response.data as BaseResponseSportBill<List<Match>>).model?.map { it.matchToViewEntity() }
                        .let {
                            // As in the other list methods, a null model produces Success(null),
                            // not an Error.
                            DataHolder.Success(it)
                        }
                } else {
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  " + Thread.currentThread())
                response
            }
        }
    }


}
