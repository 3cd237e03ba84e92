/*
 * Builds TeamPageUseCase objects from a ConfigUseCase rather than a repository. It resolves the
 * ConfigUseCase provider in get() and delegates construction to newInstance.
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
public final class TeamPageUseCase_Factory implements Factory<TeamPageUseCase> {
  /**
   * Sole dependency of the use case; whether the ConfigUseCase it returns is shared with other use
   * cases depends on how that provider is bound.
   */
  private final Provider<ConfigUseCase> configUseCaseProvider;

  public TeamPageUseCase_Factory(Provider<ConfigUseCase> configUseCaseProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public TeamPageUseCase get() {
    return newInstance(configUseCaseProvider.get());
  }

  public static TeamPageUseCase_Factory create(Provider<ConfigUseCase> configUseCaseProvider) {
    return new TeamPageUseCase_Factory(configUseCaseProvider);
  }

  public static TeamPageUseCase newInstance(ConfigUseCase configUseCase) {
    return new TeamPageUseCase(configUseCase);
  }
}
