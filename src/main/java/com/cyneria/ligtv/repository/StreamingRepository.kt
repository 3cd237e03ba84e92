/*
 * Loads the TV guide for one channel on one date, returning the outcome as a DataHolder from
 * safeApiCall with its own error label.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.TvGuideContent
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class StreamingRepository @Inject constructor(private val api: CyneriaApi) : BaseRemoteRepository() {

    /**
     * eventDate is passed on as a plain string, with no format check here.
     */
    suspend fun getTVGuideContent(
        eventDate: String,
        channelId: Int
    ): DataHolder<BaseResponseSportBill<TvGuideContent>> {
        return safeApiCall(call = { api.getTvGuideContent(eventDate, channelId) }, customErrorMessage = "Error Fetching getTVGuideContent")
    }
}
