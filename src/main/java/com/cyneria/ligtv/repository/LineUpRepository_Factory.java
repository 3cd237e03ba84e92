/*
 * Builds LineUpRepository instances for the dependency graph: create() stores a CyneriaApi
 * provider, get() resolves it, and newInstance calls the repository constructor for both paths.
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
public final class LineUpRepository_Factory implements Factory<LineUpRepository> {
  // Holds a provider rather than the API, so the lookup happens inside get().
  private final Provider<CyneriaApi> apiProvider;

  public LineUpRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // Asks the provider for CyneriaApi on each call. Every call yields a distinct repository unless
  // the component scopes it.
  @Override
  public LineUpRepository get() {
    return newInstance(apiProvider.get());
  }

  public static LineUpRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new LineUpRepository_Factory(apiProvider);
  }

  // Usable without the factory by any caller that already has a CyneriaApi.
  public static LineUpRepository newInstance(CyneriaApi api) {
    return new LineUpRepository(api);
  }
}
