/*
 * Sends the OkHttp logging interceptor's output to the SDK logger at info level and exposes the
 * logger's enabled flag.
 */
package com.obsalio

import okhttp3.logging.HttpLoggingInterceptor

internal class NMHttpLogger : HttpLoggingInterceptor.Logger {

    private val logger = NMSDKModule.getLogger()

    fun isLoggingEnabled(): Boolean = logger.loggingEnabled()

    override fun log(message: String) {
        logger.i(message)
    }
}
