/*
 * Creates RoundUseCase objects for dependency injection. A stored Provider of RoundRepository is
 * resolved in get(), and the result goes straight to the RoundUseCase constructor via newInstance.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.RoundRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoundUseCase_Factory implements Factory<RoundUseCase> {
  private final Provider<RoundRepository> repositoryProvider;

  public RoundUseCase_Factory(Provider<RoundRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoundUseCase get() {
    // Every call resolves the provider anew and constructs a separate use case; no instance is
    // cached here.
    return newInstance(repositoryProvider.get());
  }

  public static RoundUseCase_Factory create(Provider<RoundRepository> repositoryProvider) {
    return new RoundUseCase_Factory(repositoryProvider);
  }

  public static RoundUseCase newInstance(RoundRepository repository) {
    return new RoundUseCase(repository);
  }
}
