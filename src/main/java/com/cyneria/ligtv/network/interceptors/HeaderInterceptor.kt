/*
 * Adds an api-key header to each request in the OkHttp chain; addHeader appends, so an api-key
 * header already present is kept as well.
 */
package com.cyneria.ligtv.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder = original.newBuilder()
            .addHeader("api-key", "YOUR_API_KEY")

        return chain.proceed(requestBuilder.build())
    }
}
