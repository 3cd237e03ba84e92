/*
 * Dagger factory that turns a Provider of SeasonRepository into SeasonUseCase objects. get()
 * resolves the provider and newInstance performs the actual construction, so both paths share one
 * constructor call.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.SeasonRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeasonUseCase_Factory implements Factory<SeasonUseCase> {
  private final Provider<SeasonRepository> repositoryProvider;

  public SeasonUseCase_Factory(Provider<SeasonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SeasonUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Captures the provider without calling it, so no repository is obtained until get() is called.
   */
  public static SeasonUseCase_Factory create(Provider<SeasonRepository> repositoryProvider) {
    return new SeasonUseCase_Factory(repositoryProvider);
  }

  public static SeasonUseCase newInstance(SeasonRepository repository) {
    return new SeasonUseCase(repository);
  }
}
