/*
 * Builds two HTTP stacks as singletons. The with-token path is a builder with a 30-request
 * dispatcher and the header, token and no-connection interceptors, built into the client behind
 * CyneriaApi at the BaseUrlQualifier URL. The tokenless path adds only the header interceptor and
 * backs TokenApi at the BaseUrlTokenQualifier URL. Both Retrofit services share one Moshi
 * converter, so Date fields are parsed the same way on both.
 */
package com.cyneria.ligtv.di.module

import android.content.Context
import com.cyneria.ligtv.di.qualifiers.BaseUrlQualifier
import com.cyneria.ligtv.di.qualifiers.BaseUrlTokenQualifier
import com.cyneria.ligtv.di.qualifiers.TokenlessQualifier
import com.cyneria.ligtv.di.qualifiers.WithTokenQualifier
import com.cyneria.ligtv.network.CyneriaApi
import com.cyneria.ligtv.network.NetworkConnectionChecker
import com.cyneria.ligtv.network.TokenApi
import com.cyneria.ligtv.network.interceptors.HeaderInterceptor
import com.cyneria.ligtv.network.interceptors.NoConnectionInterceptor
import com.cyneria.ligtv.network.interceptors.TokenInterceptor
import com.cyneria.ligtv.repository.TokenRepository
import com.cyneria.ligtv.utils.MoshiDateAdapter
import java.util.Date
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideQueryIntercepter(): HeaderInterceptor {
        return HeaderInterceptor()
    }

    /**
     * Injecting TokenRepository here makes the with-token client depend on that repository.
     */
    @Provides
    @Singleton
    fun provideTokenIntercepter(tokenRepository: TokenRepository): TokenInterceptor {
        return TokenInterceptor(tokenRepository)
    }

    /**
     * Receives the same base URL that CyneriaApi uses.
     */
    @Provides
    @Singleton
    fun provideNetworkConnectionInterceptor(
        @ApplicationContext context: Context,
        networkConnectionChecker: NetworkConnectionChecker,
        @BaseUrlQualifier baseUrl: String
    ): NoConnectionInterceptor =
        NoConnectionInterceptor(context, networkConnectionChecker, baseUrl)

    /**
     * Moshi consults adapters in the order they are added, so Date fields use MoshiDateAdapter
     * before the reflective Kotlin factory handles the remaining classes.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(Date::class.java, MoshiDateAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Being a singleton, this client gives every WithTokenQualifier consumer one shared connection
     * pool and the 30-request dispatcher.
     */
    @WithTokenQualifier
    @Provides
    @Singleton
    fun provideOkHttpClient(@WithTokenQualifier builder: OkHttpClient.Builder): OkHttpClient =
        builder.build()

    @Provides
    @Singleton
    fun provideMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory {
        return MoshiConverterFactory.create(moshi)
    }

    @Provides
    @Singleton
    fun provideApiService(
        @WithTokenQualifier okHttpClient: OkHttpClient,
        @BaseUrlQualifier baseUrl: String,
        moshiConverterFactory: MoshiConverterFactory
    ): CyneriaApi {
        // If baseUrl contains a path, it must end in '/'; otherwise Retrofit throws when it is
        // set.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(moshiConverterFactory)
            .build()
            .create(CyneriaApi::class.java)
    }

    @Provides
    @Singleton
    fun getHttpLoggingInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor()
        // BODY level logs headers plus the full request and response bodies of every call passing
        // through this interceptor.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    @WithTokenQualifier
    @Singleton
    @Provides
    fun provideOkHttpBuilder(
        headerInterceptor: HeaderInterceptor,
        loggingInterceptor: Interceptor,
        tokenInterceptor: TokenInterceptor,
        noConnectionInterceptor: NoConnectionInterceptor,
        @ApplicationContext context: Context
    ): OkHttpClient.Builder {

        // OkHttp's defaults allow 64 concurrent requests in total and 5 per host. Here both limits
        // are 30, so a single host can take up to 30 calls at once.
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = 30
        dispatcher.maxRequestsPerHost = 30

        // Application interceptors run in insertion order, so each one sees the request as
        // modified by the interceptors added before it.
        return OkHttpClient()
            .newBuilder()
            .dispatcher(dispatcher)
            .addInterceptor(headerInterceptor)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(noConnectionInterceptor)
    }

    /**
     * Neither TokenInterceptor nor NoConnectionInterceptor is added here, and the default
     * dispatcher limits apply.
     */
    @TokenlessQualifier
    @Provides
    @Singleton
    fun provideTokenlessOkHttpBuilder(
        headerInterceptor: HeaderInterceptor,
        loggingInterceptor: Interceptor
    ): OkHttpClient.Builder = OkHttpClient()
        .newBuilder()
        .addInterceptor(headerInterceptor)

    @TokenlessQualifier
    @Provides
    @Singleton
    fun provideTokenlessOkHttpClient(@TokenlessQualifier builder: OkHttpClient.Builder): OkHttpClient {
        return builder.build()
    }

    /**
     * Uses the same Moshi converter as CyneriaApi, but the tokenless client and the
     * BaseUrlTokenQualifier URL, so TokenInterceptor never handles these calls.
     */
    @Provides
    @Singleton
    fun provideTokenService(
        @TokenlessQualifier okHttpClient: OkHttpClient,
        @BaseUrlTokenQualifier baseUrl: String,
        moshiConverterFactory: MoshiConverterFactory
    ): TokenApi =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(moshiConverterFactory)
            .build()
            .create(TokenApi::class.java)

}
