/*
 * Binds AppPreferencesImpl as the single AppPreferencesGateway. It also supplies two
 * SharedPreferences stores, told apart by qualifiers: the app's default preferences and a private
 * file named by BACKUP_SHARED_NAME.
 */
package com.cyneria.ligtv.di.module

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.cyneria.ligtv.di.qualifiers.BackupSharedPrefences
import com.cyneria.ligtv.di.qualifiers.StandartSharedPreferences
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.prefs.AppPreferencesImpl
import com.cyneria.ligtv.repository.backup.BACKUP_SHARED_NAME
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PreferenceModule {

    @Singleton
    @Binds
    internal abstract fun provideAppPreferences(appPreferences: AppPreferencesImpl): AppPreferencesGateway

    companion object {
        @StandartSharedPreferences
        @Provides
        @Singleton
        internal fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        @BackupSharedPrefences
        @Provides
        @Singleton
        internal fun provideBackupSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
            context.getSharedPreferences(BACKUP_SHARED_NAME, Context.MODE_PRIVATE)
    }
}
