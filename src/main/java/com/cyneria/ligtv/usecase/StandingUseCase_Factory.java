/*
 * Lets Dagger build StandingUseCase objects lazily. The factory keeps a Provider of
 * StandingRepository, resolves it only when get() is called, and constructs the use case through
 * newInstance.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.StandingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StandingUseCase_Factory implements Factory<StandingUseCase> {
  private final Provider<StandingRepository> repositoryProvider;

  public StandingUseCase_Factory(Provider<StandingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StandingUseCase get() {
    // A new StandingUseCase results from each call, so any sharing of one instance has to happen
    // outside this class.
    return newInstance(repositoryProvider.get());
  }

  public static StandingUseCase_Factory create(Provider<StandingRepository> repositoryProvider) {
    return new StandingUseCase_Factory(repositoryProvider);
  }

  public static StandingUseCase newInstance(StandingRepository repository) {
    return new StandingUseCase(repository);
  }
}
