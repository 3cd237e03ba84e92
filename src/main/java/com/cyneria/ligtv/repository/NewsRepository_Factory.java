/*
 * Supplies NewsRepository objects for the dependency graph from one CyneriaApi provider; create()
 * builds the factory, and newInstance holds the constructor call that get() relies on.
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
public final class NewsRepository_Factory implements Factory<NewsRepository> {
  // Stored unresolved, so the API is obtained inside get().
  private final Provider<CyneriaApi> apiProvider;

  public NewsRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // Resolves CyneriaApi lazily on every call and returns a new repository. Any sharing is decided
  // by the component.
  @Override
  public NewsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static NewsRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new NewsRepository_Factory(apiProvider);
  }

  // Direct construction for a caller that already holds a CyneriaApi.
  public static NewsRepository newInstance(CyneriaApi api) {
    return new NewsRepository(api);
  }
}
