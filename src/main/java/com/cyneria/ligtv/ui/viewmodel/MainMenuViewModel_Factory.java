/*
 * Dagger factory that builds MainMenuViewModel from a ConfigUseCase provider. create keeps the
 * provider. Each get call fetches a use case and constructs a new ViewModel through newInstance.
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
public final class MainMenuViewModel_Factory implements Factory<MainMenuViewModel> {
  private final Provider<ConfigUseCase> configUseCaseProvider;

  public MainMenuViewModel_Factory(Provider<ConfigUseCase> configUseCaseProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public MainMenuViewModel get() {
    return newInstance(configUseCaseProvider.get());
  }

  public static MainMenuViewModel_Factory create(Provider<ConfigUseCase> configUseCaseProvider) {
    return new MainMenuViewModel_Factory(configUseCaseProvider);
  }

  /**
   * Constructs the ViewModel directly from a given use case, skipping any provider.
   */
  public static MainMenuViewModel newInstance(ConfigUseCase configUseCase) {
    return new MainMenuViewModel(configUseCase);
  }
}
