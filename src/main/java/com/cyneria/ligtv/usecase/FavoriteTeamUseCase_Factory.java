/*
 * Builds FavoriteTeamUseCase objects for Dagger: get() asks the single FavoriteTeamRepository
 * provider for a repository and passes it to newInstance, which calls the constructor. No instance
 * is kept, so each get() returns a new FavoriteTeamUseCase.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.FavoriteTeamRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamUseCase_Factory implements Factory<FavoriteTeamUseCase> {
  private final Provider<FavoriteTeamRepository> repositoryProvider;

  public FavoriteTeamUseCase_Factory(Provider<FavoriteTeamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteTeamUseCase get() {
    // The provider is consulted on each call, so the repository's sharing follows the provider's
    // own rules.
    return newInstance(repositoryProvider.get());
  }

  public static FavoriteTeamUseCase_Factory create(
      Provider<FavoriteTeamRepository> repositoryProvider) {
    return new FavoriteTeamUseCase_Factory(repositoryProvider);
  }

  public static FavoriteTeamUseCase newInstance(FavoriteTeamRepository repository) {
    return new FavoriteTeamUseCase(repository);
  }
}
