/*
 * Supplies StandingRepository objects built around a CyneriaApi obtained from the stored provider
 * at request time; the factory keeps no repository instance of its own.
 */
package com.cyneria.ligtv.repository;

import com.cyneria.ligtv.network.CyneriaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StandingRepository_Factory implements Factory<StandingRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public StandingRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static StandingRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new StandingRepository_Factory(apiProvider);
  }

  public static StandingRepository newInstance(CyneriaApi api) {
    return new StandingRepository(api);
  }

  @Override
  public StandingRepository get() {
    // Two steps in order: resolve the API, then construct; if apiProvider.get() throws, the
    // exception propagates and no repository is made.
    return newInstance(apiProvider.get());
  }
}
