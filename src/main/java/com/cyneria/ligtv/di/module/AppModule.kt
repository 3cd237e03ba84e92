/*
 * Hilt singleton bindings for app-wide objects. Both base-URL qualifiers resolve to the same
 * BuildConfig.BASE_URL. The analytics and ad holders are existing Kotlin objects, and the module
 * also supplies remote config and a Glide-backed image loader.
 */
package com.cyneria.ligtv.di.module

import com.cyneria.ligtv.AnalyticsHelper
import com.cyneria.ligtv.BuildConfig
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.di.qualifiers.BaseUrlQualifier
import com.cyneria.ligtv.di.qualifiers.BaseUrlTokenQualifier
import com.cyneria.ligtv.glide.GlideImageLoaderImpl
import com.cyneria.ligtv.glide.ImageLoader
import com.cyneria.ligtv.utils.AdJsonHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @BaseUrlQualifier
    @Provides
    @Singleton
    fun provideBaseUrl(): String = BuildConfig.BASE_URL

    /**
     * This gives the same value as provideBaseUrl, but the separate qualifier means only
     * TokenApi's Retrofit receives it.
     */
    @BaseUrlTokenQualifier
    @Provides
    @Singleton
    fun provideTokenBaseUrl(): String = BuildConfig.BASE_URL

    @Provides
    @Singleton
    fun provideAnalyticsHelper(): IAnalyticsHelper {
        // AnalyticsHelper is a Kotlin object, so every injection gets that one instance whether or
        // not @Singleton is present.
        return AnalyticsHelper
    }

    @Provides
    @Singleton
    fun provideAdJsonHolder(): AdJsonHolder {
        return AdJsonHolder
    }

    @Singleton
    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        // getInstance returns the remote config of the default Firebase app.
        return FirebaseRemoteConfig.getInstance()
    }

    @Provides
    @Singleton
    fun provideImageLoader(): ImageLoader {
        return GlideImageLoaderImpl()
    }
}
