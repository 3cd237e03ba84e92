/*
 * Turns repository season queries into lists of SeasonOldViewEntity. Each method passes its ids
 * unchanged to the matching repository call, then unwraps the result the same way. A success
 * carrying a BaseResponseSportBill has its model read as a SeasonOld list and mapped with
 * seasonToViewEntity. Any other success payload becomes an error, and a repository error is
 * returned unchanged. The only shared state is the injected repository.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.SeasonOld
import com.cyneria.ligtv.entity.networkEntity.sportBill.seasonToViewEntity
import com.cyneria.ligtv.entity.viewEntity.SeasonOldViewEntity
import com.cyneria.ligtv.repository.SeasonRepository
import javax.inject.Inject

/**
 * Receives its SeasonRepository through constructor injection. Every method is a suspend function,
 * so callers need a coroutine or another suspend function.
 */
class SeasonUseCase @Inject constructor(private val repository: SeasonRepository) {

    /**
     * Takes no filter. A null response model gives Success(null) rather than an error, so callers
     * must handle a null list as well as an empty one.
     */
    suspend fun getSeasons(): DataHolder<List<SeasonOldViewEntity>?> {
        val result = repository.getSeasons()
        return when (result) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Both tests must pass before mapping starts. The is check smart-casts data so
                // that model can be read, and a payload of any other type falls through to the
                // error branch below.
                if (result.data != null && result.data is BaseResponseSportBill) {
                    DataHolder.Success((result.data.model as List<SeasonOld>?)?.map { it.seasonToViewEntity() })
                } else {
                    // Every success whose payload is not a BaseResponseSportBill ends here with
                    // the same generic message, null data included. Callers therefore cannot tell
                    // these cases apart by the exception text.
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // On failure nothing is mapped. The repository's own error object is returned,
                // because its type already fits the declared return type.
                result
            }
        }
    }

    suspend fun getSeasonsByOrganizationId(organizationId: Long?): DataHolder<List<SeasonOldViewEntity>?> {
        val result = repository.getSeasonsByOrganizationId(organizationId)
        return when (result) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (result.data != null && result.data is BaseResponseSportBill) {
                    DataHolder.Success((result.data.model as List<SeasonOld>?)?.map { it.seasonToViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                result
            }
        }
    }

    /**
     * Both ids may be null and are forwarded without any check. The unwrapping is the same as in
     * getSeasons.
     */
    @Deprecated("")
    suspend fun getSeasonsByOrganizationIdAndTeamId(organizationId: Long?, teamId: Long?): DataHolder<List<SeasonOldViewEntity>?> {
        val result = repository.getSeasonsByOrganizationIdAndTeamId(organizationId, teamId)
        return when (result) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (result.data != null && result.data is BaseResponseSportBill) {
                    DataHolder.Success((result.data.model as List<SeasonOld>?)?.map { it.seasonToViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                result
            }
        }
    }

    /**
     * Returns a list even though it filters by a single season id, because the model is read as a
     * SeasonOld list like every other query here.
     */
    suspend fun getSeasonsBySeasonId(seasonId: Long?): DataHolder<List<SeasonOldViewEntity>?> {
        val result = repository.getSeasonsBySeasonId(seasonId)
        return when (result) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (result.data != null && result.data is BaseResponseSportBill) {
                    DataHolder.Success((result.data.model as List<SeasonOld>?)?.map { it.seasonToViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                result
            }
        }
    }

    /**
     * The deprecation has an empty message and no replacement, so call-site warnings give no
     * alternative.
     */
    @Deprecated("")
    suspend fun getSeasonsBySportId(sportId: Long?): DataHolder<List<SeasonOldViewEntity>?> {
        val result = repository.getSeasonsBySportId(sportId)
        return when (result) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (result.data != null && result.data is BaseResponseSportBill) {
                    DataHolder.Success((result.data.model as List<SeasonOld>?)?.map { it.seasonToViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                result
            }
        }
    }

    /**
     * The ids are taken as sportId, then organizationId, and the repository receives them in that
     * same order.
     */
    @Deprecated("")
    suspend fun getSeasonsBySportIdAndOrganizationId(sportId: Long?, organizationId: Long?): DataHolder<List<SeasonOldViewEntity>?> {
        val result = repository.getSeasonsBySportIdAndOrganizationId(sportId, organizationId)
        return when (result) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (result.data != null && result.data is BaseResponseSportBill) {
                    DataHolder.Success((result.data.model as List<SeasonOld>?)?.map { it.seasonToViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                result
            }
        }
    }
}
