/*
 * Produces TournamentPageUseCase objects whose sole dependency is a ConfigUseCase. It is obtained
 * from a stored Provider when get() runs and passed to the constructor via newInstance.
 */
package com.cyneria.ligtv.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TournamentPageUseCase_Factory implements Factory<TournamentPageUseCase> {
  private final Provider<ConfigUseCase> configUseCaseProvider;

  public TournamentPageUseCase_Factory(Provider<ConfigUseCase> configUseCaseProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public TournamentPageUseCase get() {
    return newInstance(configUseCaseProvider.get());
  }

  /**
   * Wraps the ConfigUseCase provider without resolving it, so creating the factory does not ask
   * for a ConfigUseCase.
   */
  public static TournamentPageUseCase_Factory create(
      Provider<ConfigUseCase> configUseCaseProvider) {
    return new TournamentPageUseCase_Factory(configUseCaseProvider);
  }

  public static TournamentPageUseCase newInstance(ConfigUseCase configUseCase) {
    return new TournamentPageUseCase(configUseCase);
  }
}
