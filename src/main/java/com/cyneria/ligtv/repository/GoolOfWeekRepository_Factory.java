/*
 * Supplies GoolOfWeekRepository objects built from a CyneriaApi that comes from a provider stored
 * by create().
 */
package com.cyneria.ligtv.repository;

import com.cyneria.ligtv.network.CyneriaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoolOfWeekRepository_Factory implements Factory<GoolOfWeekRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public GoolOfWeekRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GoolOfWeekRepository get() {
    // The API is resolved on each call and a fresh repository is returned; any sharing is left to
    // the component.
    return newInstance(apiProvider.get());
  }

  public static GoolOfWeekRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new GoolOfWeekRepository_Factory(apiProvider);
  }

  // Constructs directly from a resolved API; get() uses this same path.
  public static GoolOfWeekRepository newInstance(CyneriaApi api) {
    return new GoolOfWeekRepository(api);
  }
}
