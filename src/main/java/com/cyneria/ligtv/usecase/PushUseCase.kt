/*
 * Forwards a push token and a saved unique id to the push repository and returns its DataHolder
 * result unchanged, with no mapping.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.repository.PushRepository
import javax.inject.Inject

class PushUseCase @Inject constructor(
    private val pushRepository: PushRepository
){
    suspend fun postToken(token: String, savedUniqueId: String): DataHolder<Void> {
        return pushRepository.postToken(token,savedUniqueId)
    }
}
