/*
 * Provides OptaRepository instances: create() keeps a CyneriaApi provider, and get() resolves it,
 * then builds the repository through newInstance.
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
public final class OptaRepository_Factory implements Factory<OptaRepository> {
  // Provider of the API, read at call time instead of at factory construction.
  private final Provider<CyneriaApi> apiProvider;

  public OptaRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OptaRepository get() {
    // Returns a new repository on every call unless the component scopes the binding.
    return newInstance(apiProvider.get());
  }

  public static OptaRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new OptaRepository_Factory(apiProvider);
  }

  // Direct construction from a resolved CyneriaApi, bypassing the provider.
  public static OptaRepository newInstance(CyneriaApi api) {
    return new OptaRepository(api);
  }
}
