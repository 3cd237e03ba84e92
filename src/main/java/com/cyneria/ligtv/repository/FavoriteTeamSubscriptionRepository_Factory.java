/*
 * Builds FavoriteTeamSubscriptionRepository instances; the only dependency is a CyneriaApi,
 * supplied through a provider kept since create().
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
public final class FavoriteTeamSubscriptionRepository_Factory implements Factory<FavoriteTeamSubscriptionRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public FavoriteTeamSubscriptionRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoriteTeamSubscriptionRepository get() {
    // Resolves CyneriaApi now rather than at construction, then builds a new repository through
    // newInstance, so reuse depends on component scoping.
    return newInstance(apiProvider.get());
  }

  public static FavoriteTeamSubscriptionRepository_Factory create(
      Provider<CyneriaApi> apiProvider) {
    return new FavoriteTeamSubscriptionRepository_Factory(apiProvider);
  }

  // Shared constructor path; it takes an already resolved API and does no lookup.
  public static FavoriteTeamSubscriptionRepository newInstance(CyneriaApi api) {
    return new FavoriteTeamSubscriptionRepository(api);
  }
}
