/*
 * Supplies ConfigUseCase objects to Dagger by combining a ConfigPersistRepository and a
 * ConfigRemoteRepository. Each get() asks both providers for a value and passes them to
 * newInstance, which runs the ConfigUseCase constructor. Nothing is cached here, so repeated get()
 * calls construct separate ConfigUseCase objects, while the providers decide whether the
 * repositories behind them are shared.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.config.ConfigPersistRepository;
import com.cyneria.ligtv.repository.config.ConfigRemoteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigUseCase_Factory implements Factory<ConfigUseCase> {
  private final Provider<ConfigPersistRepository> persistRepositoryProvider;

  private final Provider<ConfigRemoteRepository> remoteRepositoryProvider;

  public ConfigUseCase_Factory(Provider<ConfigPersistRepository> persistRepositoryProvider,
      Provider<ConfigRemoteRepository> remoteRepositoryProvider) {
    this.persistRepositoryProvider = persistRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public ConfigUseCase get() {
    // Arguments are evaluated left to right, so the persist provider is asked before the remote
    // one on every call.
    return newInstance(persistRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor; both just store the two providers for later get() calls.
   */
  public static ConfigUseCase_Factory create(
      Provider<ConfigPersistRepository> persistRepositoryProvider,
      Provider<ConfigRemoteRepository> remoteRepositoryProvider) {
    return new ConfigUseCase_Factory(persistRepositoryProvider, remoteRepositoryProvider);
  }

  public static ConfigUseCase newInstance(ConfigPersistRepository persistRepository,
      ConfigRemoteRepository remoteRepository) {
    // The argument order must match the constructor: persist repository first, then remote
    // repository.
    return new ConfigUseCase(persistRepository, remoteRepository);
  }
}
