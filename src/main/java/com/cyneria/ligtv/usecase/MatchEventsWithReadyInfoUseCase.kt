/*
 * Fetches a match's events from MatchRepository and maps a successful BaseResponse model to a
 * GoalEventViewEntity with toViewEntity. Repository errors pass through, and any other success
 * payload becomes an Error.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.goalsPage.GoalEventEntity
import com.cyneria.ligtv.entity.networkEntity.goalsPage.toViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity
import com.cyneria.ligtv.repository.MatchRepository
import javax.inject.Inject

class MatchEventsWithReadyInfoUseCase @Inject constructor(
    private val repository: MatchRepository
) {
    /**
     * Every branch of the when returns, so the caller gets either the mapped view entity or an
     * Error.
     */
    suspend fun getMatchEventsWithReadyInfo(matchId: Long): DataHolder<GoalEventViewEntity> {

        when (val response = repository.getMatchEventsWithReadyInfo(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Null data or a payload that is not a BaseResponse goes to the Error branch.
                // Generic arguments are erased at runtime, so only the wrapper type is checked
                // before the model is cast to GoalEventEntity.
                if (response.data != null && response.data is BaseResponse<*>) {
                    return DataHolder.Success(
                        (response.data as BaseResponse<GoalEventEntity>).model.toViewEntity()
                    )
                } else {
                    return DataHolder.Error(
                        exception = java.lang.Exception("Something wrong with response")
                    )
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The repository's Error is returned unchanged, keeping its original exception.
                return response
            }
        }

    }

}
