/*
 * Requests an access token from TokenApi with a password grant and keeps it in
 * AppPreferencesGateway. getTokenFromService only makes the request, while getTokenFromServiceSync
 * waits for it, then stores the token on success or clears the stored one on error, so
 * getSavedToken returns whatever that last left.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.TokenEntity
import com.cyneria.ligtv.network.TokenApi
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking

class TokenRepository @Inject constructor(
    private val api: TokenApi,
    private val appPreferencesGateway: AppPreferencesGateway
) : BaseRemoteRepository() {

    fun getSavedToken(): String? = appPreferencesGateway.getToken()

    suspend fun getTokenFromService(): DataHolder<TokenEntity> {
        // Form fields for requestToken: grant_type, username and password, all fixed values.
        val params = HashMap<String, String>()
        params.apply {
            put("grant_type", "password")
            put("username", "user3")
            put("password", "YOUR_PASSWORD")
        }
        return safeApiCall(call = { api.requestToken(params) })
    }

    @ExperimentalCoroutinesApi
    fun getTokenFromServiceSync(): DataHolder<TokenEntity> {
        // runBlocking lets non-suspending callers wait for the token, blocking the current thread
        // until the request finishes.
        return runBlocking {

            val holder = getTokenFromService()
            when (holder) {
                is DataHolder.Success -> {
                    appPreferencesGateway.setToken(holder.data.accessToken)
                }
                is DataHolder.Error -> {
                    appPreferencesGateway.clearToken()
                }
            }
            return@runBlocking holder
        }
    }

}
