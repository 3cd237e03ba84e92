/*
 * Builds PlayerRepository instances on demand by pulling a CyneriaApi from the held provider and
 * passing it to the PlayerRepository constructor; nothing is cached here.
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
public final class PlayerRepository_Factory implements Factory<PlayerRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public PlayerRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static PlayerRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new PlayerRepository_Factory(apiProvider);
  }

  public static PlayerRepository newInstance(CyneriaApi api) {
    return new PlayerRepository(api);
  }

  @Override
  public PlayerRepository get() {
    // The API is fetched on each call, so whatever the provider returns decides whether
    // repositories share one CyneriaApi.
    return newInstance(apiProvider.get());
  }
}
