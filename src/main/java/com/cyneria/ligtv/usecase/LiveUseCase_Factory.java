/*
 * Supplies LiveUseCase objects to Dagger: get() asks the LiveRepository provider for a repository
 * and passes it to newInstance, which calls the constructor. Each call constructs a new
 * LiveUseCase, because the factory stores only the provider.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.LiveRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveUseCase_Factory implements Factory<LiveUseCase> {
  private final Provider<LiveRepository> repositoryProvider;

  public LiveUseCase_Factory(Provider<LiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LiveUseCase_Factory create(Provider<LiveRepository> repositoryProvider) {
    return new LiveUseCase_Factory(repositoryProvider);
  }

  public static LiveUseCase newInstance(LiveRepository repository) {
    return new LiveUseCase(repository);
  }
}
