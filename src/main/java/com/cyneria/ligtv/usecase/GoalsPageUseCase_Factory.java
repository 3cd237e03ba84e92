/*
 * Produces GoalsPageUseCase objects whose only dependency is a ConfigUseCase. get() asks the
 * stored provider for one and passes it to newInstance, which calls the constructor. Nothing is
 * cached, so each get() builds a new GoalsPageUseCase.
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
public final class GoalsPageUseCase_Factory implements Factory<GoalsPageUseCase> {
  private final Provider<ConfigUseCase> configUseCaseProvider;

  public GoalsPageUseCase_Factory(Provider<ConfigUseCase> configUseCaseProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public GoalsPageUseCase get() {
    // The ConfigUseCase is fetched on every call, not at factory construction.
    return newInstance(configUseCaseProvider.get());
  }

  public static GoalsPageUseCase_Factory create(
      Provider<ConfigUseCase> configUseCaseProvider) {
    return new GoalsPageUseCase_Factory(configUseCaseProvider);
  }

  public static GoalsPageUseCase newInstance(ConfigUseCase cuc) {
    return new GoalsPageUseCase(cuc);
  }
}
