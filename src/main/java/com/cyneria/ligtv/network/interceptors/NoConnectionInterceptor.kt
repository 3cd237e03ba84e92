/*
 * Reports connectivity for requests to the app's own backend. Before each request whose URL
 * contains baseUrl, it checks whether a network is on and whether that network reaches the
 * internet, then emits the outcome into NetworkConnectionChecker's flow. The request proceeds
 * whatever the result, so network failures still surface from OkHttp.
 */
package com.cyneria.ligtv.network.interceptors

import android.content.Context
import com.cyneria.ligtv.network.NetworkConnectionChecker
import com.cyneria.ligtv.utils.CheckConnection
import com.cyneria.ligtv.utils.DoesNetworkHaveInternet
import javax.inject.Inject
import javax.net.SocketFactory
import okhttp3.Interceptor
import okhttp3.Response

class NoConnectionInterceptor @Inject constructor(
    private val appContext: Context,
    private val connectionChecker : NetworkConnectionChecker,
    private val baseUrl : String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // contains is a substring match, so any URL that embeds baseUrl anywhere is checked.
        if (chain.request().url.toString().contains(baseUrl)) {
            if (!CheckConnection.isConnectionOn(appContext)) {
                connectionChecker.mutableConnectionState.tryEmit(false)
            }else {
                if(!DoesNetworkHaveInternet.execute(SocketFactory.getDefault())) {
                    connectionChecker.mutableConnectionState.tryEmit(false)
                }else {
                    connectionChecker.mutableConnectionState.tryEmit(true)
                }
            }
        }
        return chain.proceed(chain.request())
    }

}
