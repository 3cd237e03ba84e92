/*
 * Creates FavoriteTeamSubscriptionUseCase objects for Dagger from one
 * FavoriteTeamSubscriptionRepository provider. get() obtains the repository at call time and
 * passes it to newInstance, which calls the constructor, so each get() builds a new use case.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.FavoriteTeamSubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamSubscriptionUseCase_Factory implements Factory<FavoriteTeamSubscriptionUseCase> {
  private final Provider<FavoriteTeamSubscriptionRepository> repositoryProvider;

  public FavoriteTeamSubscriptionUseCase_Factory(
      Provider<FavoriteTeamSubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteTeamSubscriptionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FavoriteTeamSubscriptionUseCase_Factory create(
      Provider<FavoriteTeamSubscriptionRepository> repositoryProvider) {
    // Static counterpart of the constructor; it only stores the provider, and no repository is
    // requested until get() runs.
    return new FavoriteTeamSubscriptionUseCase_Factory(repositoryProvider);
  }

  /**
   * Accepts the repository directly, so code that already holds one can build the use case without
   * a provider.
   */
  public static FavoriteTeamSubscriptionUseCase newInstance(
      FavoriteTeamSubscriptionRepository repository) {
    return new FavoriteTeamSubscriptionUseCase(repository);
  }
}
