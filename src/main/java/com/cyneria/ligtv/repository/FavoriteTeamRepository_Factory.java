/*
 * Produces FavoriteTeamRepository objects from a CyneriaApi provider: create() builds the factory,
 * get() resolves the API, and newInstance does the construction that both paths share.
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
public final class FavoriteTeamRepository_Factory implements Factory<FavoriteTeamRepository> {
  // Held as a provider, not as an API instance, so resolution is deferred until get().
  private final Provider<CyneriaApi> apiProvider;

  public FavoriteTeamRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // Pulls CyneriaApi from the provider at call time and returns a new repository each time. Reuse
  // depends on component scoping.
  @Override
  public FavoriteTeamRepository get() {
    return newInstance(apiProvider.get());
  }

  public static FavoriteTeamRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new FavoriteTeamRepository_Factory(apiProvider);
  }

  // Static, so code that already has a CyneriaApi can build the repository without a factory.
  public static FavoriteTeamRepository newInstance(CyneriaApi api) {
    return new FavoriteTeamRepository(api);
  }
}
