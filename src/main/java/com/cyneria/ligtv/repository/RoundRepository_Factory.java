/*
 * Produces RoundRepository objects by asking a stored CyneriaApi provider for its value and
 * constructing the repository with it; each get() yields a fresh object.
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
public final class RoundRepository_Factory implements Factory<RoundRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public RoundRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Equivalent to calling the constructor with the same provider; no checks happen here, and the
   * provider is not consulted until get().
   */
  public static RoundRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new RoundRepository_Factory(apiProvider);
  }

  public static RoundRepository newInstance(CyneriaApi api) {
    return new RoundRepository(api);
  }

  @Override
  public RoundRepository get() {
    return newInstance(apiProvider.get());
  }
}
