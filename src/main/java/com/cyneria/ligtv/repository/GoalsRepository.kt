/*
 * Fetches goal events for one match round through CyneriaApi. The outcome comes back wrapped in a
 * DataHolder by the inherited safeApiCall.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.goalsPage.GoalEventListEntity
import com.cyneria.ligtv.network.CyneriaApi

import javax.inject.Inject

class GoalsRepository @Inject constructor(private val api: CyneriaApi): BaseRemoteRepository(){

    suspend fun getGoalsEvents(sportId: Long?, organizationId: Long?, seasonId: Long?, stageId: Long?, round: Long?): DataHolder<BaseResponse<GoalEventListEntity>> {
        val goals =  safeApiCall(

            call = { api.getMatchEventsByRound(sportId, organizationId, seasonId, stageId, round) },
            customErrorMessage = "getGoalsEvents")
        // Any filter id may be null and is forwarded as is. This print runs after safeApiCall
        // returns and logs the arguments, not the result.
        println("goals $sportId $organizationId $seasonId $stageId $round")
        return goals


    }


}
