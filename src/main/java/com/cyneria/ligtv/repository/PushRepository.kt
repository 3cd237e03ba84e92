/*
 * Registers the device's push token and saved unique id with the remote API, with the call wrapped
 * in the inherited safeApiCall so the outcome comes back as a payload-free DataHolder.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class PushRepository @Inject constructor(
    private val api: CyneriaApi
) : BaseRemoteRepository() {

    suspend fun postToken(token: String, savedUniqueId: String): DataHolder<Void> {
        return safeApiCall(call = { api.registerDevice(token, savedUniqueId) }, customErrorMessage = "Error Fetching getTeamByRewriteId")
    }
}
