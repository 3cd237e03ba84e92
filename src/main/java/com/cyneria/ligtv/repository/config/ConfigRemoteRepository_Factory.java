/*
 * Supplies ConfigRemoteRepository to Dagger. The factory keeps a provider for the CyneriaApi
 * client. On each get() it asks that provider for the api and builds a repository around it
 * through newInstance.
 */
package com.cyneria.ligtv.repository.config;

import com.cyneria.ligtv.network.CyneriaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigRemoteRepository_Factory implements Factory<ConfigRemoteRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public ConfigRemoteRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ConfigRemoteRepository get() {
    // Nothing is cached here, so every call yields a separate repository.
    return newInstance(apiProvider.get());
  }

  public static ConfigRemoteRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new ConfigRemoteRepository_Factory(apiProvider);
  }

  public static ConfigRemoteRepository newInstance(CyneriaApi api) {
    return new ConfigRemoteRepository(api);
  }
}
