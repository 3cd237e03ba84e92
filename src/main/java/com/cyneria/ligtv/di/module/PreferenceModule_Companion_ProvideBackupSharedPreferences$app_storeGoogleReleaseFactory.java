/*
 * Supplies the SharedPreferences tagged BackupSharedPrefences, built from the application Context
 * by PreferenceModule.Companion. It has the same shape as the StandartSharedPreferences factory;
 * the two qualifiers keep the two SharedPreferences bindings apart, so an injection site must name
 * one of them.
 */
package com.cyneria.ligtv.di.module;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

@DaggerGenerated
@QualifierMetadata({
    "com.cyneria.ligtv.di.qualifiers.BackupSharedPrefences",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata("javax.inject.Singleton")
public final class PreferenceModule_Companion_ProvideBackupSharedPreferences$app_storeGoogleReleaseFactory implements Factory<SharedPreferences> {
    // The Context provider is resolved on each get(), using the ApplicationContext qualifier
    // recorded above.
    private final Provider<Context> contextProvider;

    public PreferenceModule_Companion_ProvideBackupSharedPreferences$app_storeGoogleReleaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideBackupSharedPreferences$app_storeGoogleRelease(contextProvider.get());
    }

    public static PreferenceModule_Companion_ProvideBackupSharedPreferences$app_storeGoogleReleaseFactory create(Provider<Context> contextProvider) {
        return new PreferenceModule_Companion_ProvideBackupSharedPreferences$app_storeGoogleReleaseFactory(contextProvider);
    }

    // Reaches the module through PreferenceModule.Companion rather than a module instance; a null
    // preferences object throws a NullPointerException here.
    public static SharedPreferences provideBackupSharedPreferences$app_storeGoogleRelease(Context context) {
        return Preconditions.checkNotNullFromProvides(PreferenceModule.Companion.provideBackupSharedPreferences$app_storeGoogleRelease(context));
    }
}
