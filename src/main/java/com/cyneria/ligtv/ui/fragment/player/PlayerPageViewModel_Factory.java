/*
 * Dagger factory that builds a PlayerPageViewModel from a statistics use case and a
 * SavedStateHandle, each taken from its own Provider. get asks both providers for a value on every
 * call and passes the values to newInstance, which calls the view model constructor directly.
 */
package com.cyneria.ligtv.ui.fragment.player;

import androidx.lifecycle.SavedStateHandle;

import com.cyneria.ligtv.usecase.StatisticUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerPageViewModel_Factory implements Factory<PlayerPageViewModel> {
  private final Provider<StatisticUseCase> statisticUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlayerPageViewModel_Factory(Provider<StatisticUseCase> statisticUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.statisticUseCaseProvider = statisticUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlayerPageViewModel get() {
    return newInstance(statisticUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  // Only stores the providers and does not call them, so nothing is resolved until get runs.
  public static PlayerPageViewModel_Factory create(
      Provider<StatisticUseCase> statisticUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlayerPageViewModel_Factory(statisticUseCaseProvider, savedStateHandleProvider);
  }

  // Lets callers that already hold both dependencies build the view model without going through
  // providers.
  public static PlayerPageViewModel newInstance(StatisticUseCase statisticUseCase,
      SavedStateHandle savedStateHandle) {
    return new PlayerPageViewModel(statisticUseCase, savedStateHandle);
  }
}
