/*
 * Converts repository results for driver and team race standings, league standings and
 * head-to-head records into view entities wrapped in DataHolder. Each method calls one
 * StandingRepository method. On Success it checks that the payload is a BaseResponseSportBill,
 * casts its model to the expected network entity and maps it through that entity's extension
 * function. A Success whose data is null or of another type becomes an Error, and a repository
 * Error is returned as it came after printing the current thread. The class keeps no state beyond
 * the injected repository, so the methods can be called in any order.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.formulaOne.FormulaOneDriverStandingEntity
import com.cyneria.ligtv.entity.networkEntity.formulaOne.formulaOneDriverStandingViewEntity
import com.cyneria.ligtv.entity.networkEntity.formulaOne.FormulaOneTeamStandingEntity
import com.cyneria.ligtv.entity.networkEntity.formulaOne.formulaOneTeamStandingViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.Head2Head
import com.cyneria.ligtv.entity.networkEntity.sportBill.toHead2HeadViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.Standing
import com.cyneria.ligtv.entity.networkEntity.sportBill.standingToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.StandingPostBody
import com.cyneria.ligtv.entity.viewEntity.FormulaOneDriverStandingViewEntity
import com.cyneria.ligtv.entity.viewEntity.FormulaOneTeamStandingViewEntity
import com.cyneria.ligtv.entity.viewEntity.Head2HeadViewEntity
import com.cyneria.ligtv.entity.viewEntity.StandingViewEntity
import com.cyneria.ligtv.repository.StandingRepository

import javax.inject.Inject

/**
 * The repository is supplied through constructor injection, and every method here reads from it
 * and from nothing else.
 */
class StandingUseCase @Inject constructor(private val repository: StandingRepository) {

    suspend fun getRaceDriverStanding(): DataHolder<List<FormulaOneDriverStandingViewEntity>?> {

        // The call suspends, so the thread printed below can differ from the one the caller
        // started on.
        val response = repository.getRaceDriverStanding()
        when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The type check lets the compiler treat data as BaseResponseSportBill, which
                // makes model readable; a null model yields Success(null), not an Error.
                return if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    DataHolder.Success(
                        response.data.model?.map {
                            (
                                it as FormulaOneDriverStandingEntity
                            ).formulaOneDriverStandingViewEntity()
                        }
                    )
                } else {
                    // This turns a Success that lacks a usable payload into a failure, so callers
                    // only have to handle the DataHolder variants.
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
            }
        }

        // Only the Error branch reaches this line, because the Success branch always returns
        // above.
        return response
    }

    suspend fun getRaceTeamStanding(): DataHolder<List<FormulaOneTeamStandingViewEntity>?> {

        val response = repository.getRaceTeamStanding()
        when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Each element is cast to FormulaOneTeamStandingEntity; an element of any other
                // type throws ClassCastException instead of producing an Error. A model of three
                // team entities gives a list of three view entities in the same order.
                return if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    DataHolder.Success(
                        response.data.model?.map {
                            (
                                it as FormulaOneTeamStandingEntity
                            ).formulaOneTeamStandingViewEntity()
                        }
                    )
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
            }
        }

        return response
    }

    suspend fun getStanding(organizationId: Long?, seasonId: Long?, stageId: Long?, round: Int?): DataHolder<StandingViewEntity?> {

        // All four filters are nullable and are passed through unchanged, so null handling is left
        // to the repository.
        val response = repository.getStanding(organizationId, seasonId, stageId, round)
        when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                return if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    DataHolder.Success(
                        response.data.model?.let { (it as Standing).standingToViewEntity() }
                    )
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
            }
        }

        return response
    }

    @Deprecated("")
    suspend fun getStandingHead2Head(matchId: Long?): DataHolder<List<Head2HeadViewEntity>?> {

        // matchId may be null and is forwarded as is.
        val response = repository.getStandingHead2Head(matchId)
        when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Each head-to-head item becomes one view entity, so an empty model gives Success
                // with an empty list.
                return if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    DataHolder.Success(
                        response.data.model?.map { (it as Head2Head).toHead2HeadViewEntity() }
                    )
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
            }
        }

        return response
    }

    @Deprecated("")
    suspend fun getStandingWithPostBody(
        standingPostBody: StandingPostBody
    ): DataHolder<StandingViewEntity?> {

        // The post body carries the query parameters in place of the separate arguments that
        // getStanding takes.
        val response = repository.getStandingWithPostBody(standingPostBody)
        when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The mapping is the same as in getStanding, so both calls yield identical
                // StandingViewEntity results for the same payload.
                return if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    DataHolder.Success(
                        response.data.model?.let { (it as Standing).standingToViewEntity() }
                    )
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
            }
        }

        return response
    }
}
