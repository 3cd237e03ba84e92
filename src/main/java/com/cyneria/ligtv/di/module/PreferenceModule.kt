package com.cyneria.ligtv.di.module

import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.prefs.AppPreferencesImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PreferenceModule {

    /**
     * Every request for AppPreferencesGateway receives the one AppPreferencesImpl instance for the
     * app's lifetime.
     */
    @Singleton
    @Binds
    internal abstract fun provideAppPreferences(appPreferences: AppPreferencesImpl): AppPreferencesGateway

    companion object
}
