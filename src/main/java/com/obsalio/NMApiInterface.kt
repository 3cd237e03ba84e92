package com.obsalio

import com.cyneria.ligtv.BuildConfig
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface NMApiInterface {

    @POST
    fun post(@Url url: String, @Body body: JsonObject): Call<ResponseBody>

    @GET
    fun get(@Url url: String, @QueryMap query: Map<String, String>): Call<ResponseBody>
}

/**
 * A new builder on every read, since a Retrofit.Builder keeps what is set on it.
 */
internal val baseRetrofit: Retrofit.Builder
    get() = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(GsonUtil.create()))

internal val nmState: StateManager
    get() = NMSDKModule.getStateManager()

/**
 * The SDK server is the app's backend (BuildConfig.BASE_URL, a run-time setting). The trailing
 * slash makes request paths resolve below the base URL's own path.
 */
internal class NmPreferences {
    fun getBase(): String = BuildConfig.BASE_URL.trimEnd('/') + "/"
}

internal object OkHttpClientBuilder {

    const val HEADER_API_KEY = "X-Obsalio-Api-Key"

    /**
     * Adds the API key of the current configuration to every request.
     */
    fun protectedOkHttpClient(): OkHttpClient {
        val httpLogger = NMHttpLogger()
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val apiKey = nmState.configuration?.apiKey
                val request = chain.request().newBuilder()
                if (apiKey != null) request.header(HEADER_API_KEY, apiKey)
                chain.proceed(request.build())
            }
            .addInterceptor(HttpLoggingInterceptor(httpLogger).apply {
                level = if (httpLogger.isLoggingEnabled()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
            .build()
    }
}
