/*
 * Turns team lookups from TeamRepository into lists of TeamViewEntity. Each method passes its
 * arguments to the repository method of the same name and then unwraps the result in the same way.
 * A Success whose payload is a BaseResponseSportBill has its model read as a list of Team and
 * mapped with teamToViewEntity. Any other Success becomes an Error, and an Error passes through
 * unchanged. No state is kept between calls, so the methods can be called in any order.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.cyneria.ligtv.entity.networkEntity.sportBill.teamToViewEntity
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.repository.TeamRepository
import javax.inject.Inject

class TeamUseCase @Inject constructor(
    private val repository: TeamRepository
) {

    /**
     * The nullable rewriteId is passed on as is, so how null is treated depends on the repository.
     */
    suspend fun getTeamByRewriteId(rewriteId: String?): DataHolder<List<TeamViewEntity>?> {
        // The when is an expression and covers both DataHolder cases, Success and Error.
        return when (val data = repository.getTeamByRewriteId(rewriteId)) {
            is DataHolder.Success<*> -> {
                // Prints the current thread to standard output so a caller can see which thread
                // ran the use case; it does not change the result.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // A Success that holds null or some other payload type becomes an Error with a
                // generic message.
                if (data.data != null && data.data is BaseResponseSportBill<*>) {
                    // Mapping keeps order and size: a model of three Team objects gives three
                    // TeamViewEntity in the same order, and a null model gives Success(null)
                    // rather than an Error.
                    DataHolder.Success((data.data.model as List<Team>?)?.map { it.teamToViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The repository's Error is returned as it is, keeping its exception.
                data
            }
        }
    }

    /**
     * Deprecated with an empty message; apart from the repository call and its Long id, the body
     * matches getTeamByRewriteId.
     */
    @Deprecated("")
    suspend fun getTeams(teamId: Long?): DataHolder<List<TeamViewEntity>?> {
        return when (val data = repository.getTeams(teamId)) {
            is DataHolder.Success<*> -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (data.data != null && data.data is BaseResponseSportBill<*>) {
                    DataHolder.Success((data.data.model as List<Team>?)?.map { it.teamToViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                data
            }
        }
    }

    @Deprecated("")
    suspend fun getTeamsByOrganizationId(organizationId: Long?): DataHolder<List<TeamViewEntity>?> {
        return when (val data = repository.getTeamsByOrganizationId(organizationId)) {
            is DataHolder.Success<*> -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (data.data != null && data.data is BaseResponseSportBill<*>) {
                    DataHolder.Success((data.data.model as List<Team>?)?.map { it.teamToViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                data
            }
        }
    }

    @Deprecated("")
    suspend fun getTeamsByOrganizationIdAndSeasonId(
        organizationId: Long?,
        seasonId: Long?
    ): DataHolder<List<TeamViewEntity>?> {
        return when (val data =
            repository.getTeamsByOrganizationIdAndSeasonId(organizationId, seasonId)) {
            is DataHolder.Success<*> -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (data.data != null && data.data is BaseResponseSportBill<*>) {
                    DataHolder.Success((data.data.model as List<Team>?)?.map { it.teamToViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                data
            }
        }
    }

    /**
     * Uses the same unwrapping as getTeamByRewriteId but calls repository.getTeamsByRewriteId, so
     * any difference in results comes from the repository.
     */
    suspend fun getTeamsByRewriteId(rewriteId: String?): DataHolder<List<TeamViewEntity>?> {
        return when (val data = repository.getTeamsByRewriteId(rewriteId)) {
            is DataHolder.Success<*> -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (data.data != null && data.data is BaseResponseSportBill<*>) {
                    DataHolder.Success((data.data.model as List<Team>?)?.map { it.teamToViewEntity() })
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                data
            }
        }
    }
}
