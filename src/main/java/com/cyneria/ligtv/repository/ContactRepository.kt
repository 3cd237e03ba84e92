/*
 * Sends a contact form body to the API through the inherited safeApiCall and hands back its
 * DataHolder, with a fixed error message.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.ContactPostBody
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class ContactRepository @Inject constructor(
    private val api: CyneriaApi
) : BaseRemoteRepository() {

    /**
     * The result type is Void because the caller only needs success or failure, with no response
     * body.
     */
    suspend fun sendContactMessage(contactPostBody: ContactPostBody): DataHolder<Void> {
        return safeApiCall(
            call = { api.postContact(contactPostBody) },
            customErrorMessage = "Error Fetching sendContactMessage"
        )
    }

}
