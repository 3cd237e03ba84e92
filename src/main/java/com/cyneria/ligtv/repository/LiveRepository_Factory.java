/*
 * Produces LiveRepository objects from a CyneriaApi provider; create() builds the factory, and
 * get() hands the resolved API to newInstance, which does the construction.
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
public final class LiveRepository_Factory implements Factory<LiveRepository> {
  // Only dependency of the repository; it is resolved lazily inside get(), never in the
  // constructor.
  private final Provider<CyneriaApi> apiProvider;

  public LiveRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // CyneriaApi is resolved at call time, not when the factory is built. Each get() returns a new
  // LiveRepository.
  @Override
  public LiveRepository get() {
    return newInstance(apiProvider.get());
  }

  public static LiveRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new LiveRepository_Factory(apiProvider);
  }

  // Static construction from a resolved API, used by get() and open to direct callers.
  public static LiveRepository newInstance(CyneriaApi api) {
    return new LiveRepository(api);
  }
}
