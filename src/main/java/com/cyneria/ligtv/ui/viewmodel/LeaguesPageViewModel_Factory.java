/*
 * Dagger factory that creates LeaguesPageViewModel from a ConfigUseCase. create stores the
 * provider. Each get call fetches a use case from it and constructs a new ViewModel through
 * newInstance.
 */
package com.cyneria.ligtv.ui.viewmodel;

import com.cyneria.ligtv.usecase.ConfigUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeaguesPageViewModel_Factory implements Factory<LeaguesPageViewModel> {
  private final Provider<ConfigUseCase> configUseCaseProvider;

  public LeaguesPageViewModel_Factory(Provider<ConfigUseCase> configUseCaseProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public LeaguesPageViewModel get() {
    return newInstance(configUseCaseProvider.get());
  }

  public static LeaguesPageViewModel_Factory create(Provider<ConfigUseCase> configUseCaseProvider) {
    return new LeaguesPageViewModel_Factory(configUseCaseProvider);
  }

  /**
   * Bypasses the provider; useful when the caller already holds a ConfigUseCase.
   */
  public static LeaguesPageViewModel newInstance(ConfigUseCase configUseCase) {
    return new LeaguesPageViewModel(configUseCase);
  }
}
