/*
 * Wraps a Provider of PlayerRepository so Dagger can create PlayerUseCase objects on demand. get()
 * resolves the repository and delegates to newInstance, which calls the constructor directly.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.PlayerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerUseCase_Factory implements Factory<PlayerUseCase> {
  private final Provider<PlayerRepository> repositoryProvider;

  public PlayerUseCase_Factory(Provider<PlayerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static PlayerUseCase_Factory create(Provider<PlayerRepository> repositoryProvider) {
    return new PlayerUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository, skipping the provider lookup; it
   * returns a new use case on every call.
   */
  public static PlayerUseCase newInstance(PlayerRepository repository) {
    return new PlayerUseCase(repository);
  }
}
