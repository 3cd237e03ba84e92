/*
 * Produces OptaUseCase objects for Dagger: get() asks the OptaRepository provider for a repository
 * and passes it to newInstance, which calls the constructor. Nothing is cached, so each get()
 * builds a new OptaUseCase.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.OptaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptaUseCase_Factory implements Factory<OptaUseCase> {
  private final Provider<OptaRepository> repositoryProvider;

  public OptaUseCase_Factory(Provider<OptaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OptaUseCase get() {
    // The repository is fetched on every call, so whether it is shared is left to the provider.
    return newInstance(repositoryProvider.get());
  }

  public static OptaUseCase_Factory create(Provider<OptaRepository> repositoryProvider) {
    return new OptaUseCase_Factory(repositoryProvider);
  }

  public static OptaUseCase newInstance(OptaRepository repository) {
    return new OptaUseCase(repository);
  }
}
