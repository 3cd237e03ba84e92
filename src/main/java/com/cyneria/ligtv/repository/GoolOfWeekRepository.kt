/*
 * Reads the goal-of-the-week list and submits a vote through CyneriaApi. Both calls go through the
 * inherited safeApiCall and return DataHolder results.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.GoolOfWeekListEntity
import com.cyneria.ligtv.network.CyneriaApi

import javax.inject.Inject

class GoolOfWeekRepository @Inject constructor(private val api: CyneriaApi) : BaseRemoteRepository() {

    suspend fun getGoolOfWeek(): DataHolder<BaseResponse<GoolOfWeekListEntity>> = safeApiCall(
            call = { api.getGoalsOfTheWeek() },
            customErrorMessage = "getGoolOfWeek")

    /**
     * The vote is typed DataHolder<Void>, so callers get no response payload. idToVote is passed
     * straight to the API.
     */
    suspend fun postVote(idToVote: Long): DataHolder<Void> = safeApiCall(
            call = { api.voteGoalOfTheWeek(idToVote) },
            customErrorMessage = "postVote")

}
