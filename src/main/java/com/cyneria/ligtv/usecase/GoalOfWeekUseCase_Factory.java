/*
 * Builds GoalOfWeekUseCase objects from a ConfigUseCase and a GoolOfWeekRepository, each taken
 * from its own provider. get() asks the ConfigUseCase provider first, then the repository
 * provider, and passes both to newInstance, which calls the constructor. Each get() constructs a
 * new GoalOfWeekUseCase; the ConfigUseCase it receives comes from whatever the ConfigUseCase
 * provider returns.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.GoolOfWeekRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoalOfWeekUseCase_Factory implements Factory<GoalOfWeekUseCase> {
  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<GoolOfWeekRepository> repositoryProvider;

  public GoalOfWeekUseCase_Factory(Provider<ConfigUseCase> configUseCaseProvider,
      Provider<GoolOfWeekRepository> repositoryProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoalOfWeekUseCase get() {
    // Argument evaluation is left to right, so ConfigUseCase is obtained before the repository.
    return newInstance(configUseCaseProvider.get(), repositoryProvider.get());
  }

  public static GoalOfWeekUseCase_Factory create(Provider<ConfigUseCase> configUseCaseProvider,
      Provider<GoolOfWeekRepository> repositoryProvider) {
    return new GoalOfWeekUseCase_Factory(configUseCaseProvider, repositoryProvider);
  }

  /**
   * cuc must come first and repository second to match the constructor.
   */
  public static GoalOfWeekUseCase newInstance(ConfigUseCase cuc,
      GoolOfWeekRepository repository) {
    return new GoalOfWeekUseCase(cuc, repository);
  }
}
