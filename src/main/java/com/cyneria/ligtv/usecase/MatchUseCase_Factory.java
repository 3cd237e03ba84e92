/*
 * Supplies MatchUseCase objects to Dagger: get() fetches a MatchRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. Because no instance is kept,
 * each get() returns a new MatchUseCase.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.MatchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchUseCase_Factory implements Factory<MatchUseCase> {
  private final Provider<MatchRepository> repositoryProvider;

  public MatchUseCase_Factory(Provider<MatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MatchUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is requested until get().
   */
  public static MatchUseCase_Factory create(Provider<MatchRepository> repositoryProvider) {
    return new MatchUseCase_Factory(repositoryProvider);
  }

  public static MatchUseCase newInstance(MatchRepository repository) {
    return new MatchUseCase(repository);
  }
}
