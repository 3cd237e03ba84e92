/*
 * Sends a contact form body through the injected contact repository and returns whatever
 * sendContactMessage returns, unchanged.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.networkEntity.sportBill.ContactPostBody
import com.cyneria.ligtv.repository.ContactRepository

import javax.inject.Inject

class ContactUseCase @Inject constructor(private val contactRepository: ContactRepository) {
    suspend fun sendMessage(contactPostBody: ContactPostBody) =
        contactRepository.sendContactMessage(contactPostBody)
}
