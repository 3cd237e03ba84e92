/*
 * Fetches the goal events for one sport, organization, season, stage and round from
 * GoalsRepository and turns them into a GoalEventListViewEntity. The five ids are forwarded
 * unchanged, nulls included. A Success whose payload is a BaseResponse has its model converted
 * with toViewEntityList. Other Success payloads become an Error, and a repository Error is
 * returned unchanged.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.goalsPage.GoalEventListEntity
import com.cyneria.ligtv.entity.networkEntity.goalsPage.toViewEntityList
import com.cyneria.ligtv.entity.viewEntity.GoalEventListViewEntity
import com.cyneria.ligtv.repository.GoalsRepository
import javax.inject.Inject

class GoalsUseCase @Inject constructor(private val goalsRepository: GoalsRepository) {
    suspend fun getGoalsEvents(
        sportId: Long?,
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        round: Long?
    ): DataHolder<GoalEventListViewEntity> {
        return when (val baseResponse =
            goalsRepository.getGoalsEvents(sportId, organizationId, seasonId, stageId, round)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (baseResponse.data != null && baseResponse.data is BaseResponse) {
                    // The model is cast to the non-null GoalEventListEntity, so any other model,
                    // null included, throws here; only the payload type is checked before this
                    // line.
                    val goalEventListEntityApi = baseResponse.data.model as GoalEventListEntity
                    return@getGoalsEvents DataHolder.Success(
                        goalEventListEntityApi.toViewEntityList()
                    )
                }
                DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The repository's Error is returned as it came, with its original exception.
                baseResponse
            }
        }
    }
}
