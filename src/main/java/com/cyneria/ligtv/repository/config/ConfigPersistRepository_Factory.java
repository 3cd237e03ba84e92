/*
 * Builds ConfigPersistRepository instances for Dagger. The factory holds providers for a Moshi
 * instance and a SharedPreferences instance. Each get() call asks both providers for a value and
 * passes them to the constructor through newInstance. create() wraps the two providers, and
 * newInstance() builds the repository straight from values that are already resolved.
 */
package com.cyneria.ligtv.repository.config;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.cyneria.ligtv.di.qualifiers.StandartSharedPreferences")
@DaggerGenerated
public final class ConfigPersistRepository_Factory implements Factory<ConfigPersistRepository> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfigPersistRepository_Factory(Provider<Moshi> moshiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.moshiProvider = moshiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfigPersistRepository get() {
    // Moshi is requested first. Because newInstance always calls the constructor, every get()
    // returns a new repository.
    return newInstance(moshiProvider.get(), sharedPreferencesProvider.get());
  }

  public static ConfigPersistRepository_Factory create(Provider<Moshi> moshiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConfigPersistRepository_Factory(moshiProvider, sharedPreferencesProvider);
  }

  public static ConfigPersistRepository newInstance(Moshi moshi,
      SharedPreferences sharedPreferences) {
    return new ConfigPersistRepository(moshi, sharedPreferences);
  }
}
