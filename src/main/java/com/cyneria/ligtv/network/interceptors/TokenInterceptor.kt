/*
 * Attaches the saved bearer token to each request and, on a 401, refreshes the token under a lock
 * and retries once. Concurrent 401s wait on this interceptor's monitor. A thread that finds the
 * saved token already changed skips the refresh and retries with the newer token. A failed refresh
 * returns the original 401 response.
 */
package com.cyneria.ligtv.network.interceptors

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.repository.TokenRepository
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor @Inject constructor(
    val tokenRepository: TokenRepository
    ) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builderRequest = chain.request().newBuilder()
        val token = tokenRepository.getSavedToken()
        if (token != null) {
            // header replaces any Authorization value already on the request, unlike addHeader.
            builderRequest.header("Authorization", String.format("Bearer %s", token))
        }
        val response = chain.proceed(builderRequest.build())
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            //Do it synchronized to prevent multiple requests to get a new token
            synchronized(this) {
                //Checking if saved token is already different than the one used in the original request
                val newToken = tokenRepository.getSavedToken()
                if (newToken == null || newToken == token) {
                    val newTokenResult = tokenRepository.getTokenFromServiceSync()
                    val newTokenResultCode = when(newTokenResult) {
                        is DataHolder.Success -> {
                            HttpURLConnection.HTTP_OK
                        }
                        is DataHolder.Error -> {
                            newTokenResult.code
                        }
                    }
                    //Getting a new token with two hundreds means response code is OK
                    if (newTokenResultCode == null || newTokenResultCode / 100 != 2)
                        // Example: an Error with code 400 gives 400 / 100 = 4, and a null code
                        // also lands here, so the 401 goes back to the caller without a retry.
                        return response
                }

                val tokenToUse = tokenRepository.getSavedToken()
                // If no token is saved even after a successful refresh, the original 401 is
                // returned.
                if (tokenToUse != null) {
                    builderRequest.header("Authorization", String.format("Bearer %s", tokenToUse))
                    val newRequest = builderRequest.build()
                    // The 401 is closed before the retry so its body and connection are released;
                    // the retried response is returned as is, so a second 401 is not refreshed
                    // again.
                    response.close()
                    return chain.proceed(newRequest)
                }
            }
        }

        return response
    }

}
