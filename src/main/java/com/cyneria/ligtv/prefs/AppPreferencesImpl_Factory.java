package com.cyneria.ligtv.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AppPreferencesImpl. It holds no dependency providers, unlike the repository
 * factories.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppPreferencesImpl_Factory implements Factory<AppPreferencesImpl> {
  @Override
  public final AppPreferencesImpl get() {
    throw null;
  }
}
