/*
 * Provides GoalsRepository instances: create() keeps a CyneriaApi provider, and get() resolves it
 * and passes the result to newInstance for construction.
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
public final class GoalsRepository_Factory implements Factory<GoalsRepository> {
  // Kept as a provider so the API is looked up only when get() runs.
  private final Provider<CyneriaApi> apiProvider;

  public GoalsRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GoalsRepository get() {
    // Each call returns a new repository unless the component scopes the binding.
    return newInstance(apiProvider.get());
  }

  public static GoalsRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new GoalsRepository_Factory(apiProvider);
  }

  // Creates the repository from an already resolved CyneriaApi.
  public static GoalsRepository newInstance(CyneriaApi api) {
    return new GoalsRepository(api);
  }
}
