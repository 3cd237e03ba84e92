/*
 * Creates AppPreferencesImpl objects from two SharedPreferences instances and an application
 * Context. The qualifier metadata records that the two preference providers are told apart by
 * qualifiers, since both have the type SharedPreferences, and that the Context carries the
 * application context qualifier. get() resolves all three at call time and passes them to
 * newInstance, which calls the constructor.
 */
package com.cyneria.ligtv.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Dagger factory for AppPreferencesImpl.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.cyneria.ligtv.di.qualifiers.StandartSharedPreferences",
    "com.cyneria.ligtv.di.qualifiers.BackupSharedPrefences",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppPreferencesImpl_Factory implements Factory<AppPreferencesImpl> {
  // Standard preferences, which must stay first in every argument list; the two SharedPreferences
  // arguments share a type, so a swap would still compile.
  private final Provider<SharedPreferences> standardPreferencesProvider;

  private final Provider<SharedPreferences> backupSharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public AppPreferencesImpl_Factory(Provider<SharedPreferences> standardPreferencesProvider, Provider<SharedPreferences> backupSharedPreferencesProvider, Provider<Context> contextProvider) {
    this.standardPreferencesProvider = standardPreferencesProvider;
    this.backupSharedPreferencesProvider = backupSharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferencesImpl get() {
    // Each call yields a new instance built from the current provider values.
    return newInstance(standardPreferencesProvider.get(), backupSharedPreferencesProvider.get(), contextProvider.get());
  }

  public static AppPreferencesImpl_Factory create(Provider<SharedPreferences> standardPreferencesProvider, Provider<SharedPreferences> backupSharedPreferencesProvider, Provider<Context> contextProvider) {
    return new AppPreferencesImpl_Factory(standardPreferencesProvider, backupSharedPreferencesProvider, contextProvider);
  }

  public static AppPreferencesImpl newInstance(SharedPreferences standardPreferences, SharedPreferences backupSharedPreferences, Context context) {
    return new AppPreferencesImpl(standardPreferences, backupSharedPreferences, context);
  }
}
