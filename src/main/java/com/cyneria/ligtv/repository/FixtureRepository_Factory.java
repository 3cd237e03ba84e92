/*
 * Creates FixtureRepository objects for the dependency graph from a single CyneriaApi provider,
 * with create() as the static entry and newInstance performing the constructor call that get()
 * also uses.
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
public final class FixtureRepository_Factory implements Factory<FixtureRepository> {
  // Deferred source of the API; nothing is resolved while the factory is being built.
  private final Provider<CyneriaApi> apiProvider;

  public FixtureRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // CyneriaApi is resolved from its provider on every call. A new FixtureRepository results each
  // time unless the component scopes it.
  @Override
  public FixtureRepository get() {
    return newInstance(apiProvider.get());
  }

  public static FixtureRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new FixtureRepository_Factory(apiProvider);
  }

  // Lets callers holding a CyneriaApi construct the repository directly.
  public static FixtureRepository newInstance(CyneriaApi api) {
    return new FixtureRepository(api);
  }
}
