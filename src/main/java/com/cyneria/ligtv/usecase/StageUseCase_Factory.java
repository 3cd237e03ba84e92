/*
 * Supplies StageUseCase instances to the injection graph by resolving a StageRepository from its
 * Provider on each get() and passing it to the use case constructor.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.StageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StageUseCase_Factory implements Factory<StageUseCase> {
  private final Provider<StageRepository> repositoryProvider;

  public StageUseCase_Factory(Provider<StageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static StageUseCase_Factory create(Provider<StageRepository> repositoryProvider) {
    return new StageUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path shared by get() and by any caller that already holds a
   * StageRepository; a new use case results each time.
   */
  public static StageUseCase newInstance(StageRepository repository) {
    return new StageUseCase(repository);
  }
}
