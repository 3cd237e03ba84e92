/*
 * Fetches the rounds of a stage from the remote API, with the call wrapped in the inherited
 * safeApiCall so the result comes back as a DataHolder around the sport bill response.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.RoundOld
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class RoundRepository @Inject constructor(
    private val api: CyneriaApi
) : BaseRemoteRepository() {

    /**
     * All three ids are nullable and are passed unchanged, by name, to getRoundsByStage.
     */
    suspend fun getRounds(organizationId: Long?, seasonId: Long?, stageId: Long?): DataHolder<BaseResponseSportBill<List<RoundOld>>> {
        return safeApiCall(call = {
            api.getRoundsByStage(organizationId = organizationId,
                seasonId = seasonId, stageId = stageId) }, customErrorMessage = "Error Fetching getRound")
    }
}
