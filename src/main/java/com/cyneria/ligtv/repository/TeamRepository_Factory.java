/*
 * Provides TeamRepository instances: get() pulls a CyneriaApi from apiProvider and newInstance
 * constructs the repository from it.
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
public final class TeamRepository_Factory implements Factory<TeamRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public TeamRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Static counterpart of the constructor that stores the same provider; the provider is not
   * called until get(), so creating the factory builds nothing.
   */
  public static TeamRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new TeamRepository_Factory(apiProvider);
  }

  public static TeamRepository newInstance(CyneriaApi api) {
    return new TeamRepository(api);
  }

  @Override
  public TeamRepository get() {
    return newInstance(apiProvider.get());
  }
}
