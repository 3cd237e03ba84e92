/*
 * Builds WatchDetailViewModel objects from two collaborators, a WatchDetailPageUseCase and a
 * ConfigUseCase. The factory stores one provider for each. Each get() resolves both providers and
 * passes the results to newInstance(), which calls the two-argument constructor.
 */
package com.cyneria.ligtv.ui.viewmodel;

import com.cyneria.ligtv.usecase.ConfigUseCase;
import com.cyneria.ligtv.usecase.WatchDetailPageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchDetailViewModel_Factory implements Factory<WatchDetailViewModel> {
  /**
   * Holds the provider for the first constructor argument. Keep the argument order in get(),
   * create() and newInstance() aligned with the WatchDetailViewModel constructor.
   */
  private final Provider<WatchDetailPageUseCase> watchDetailUseCaseProvider;

  /**
   * Holds the provider for the second constructor argument. Like the first, it is read only when
   * get() runs.
   */
  private final Provider<ConfigUseCase> configUseCaseProvider;

  public WatchDetailViewModel_Factory(
      Provider<WatchDetailPageUseCase> watchDetailUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider) {
    this.watchDetailUseCaseProvider = watchDetailUseCaseProvider;
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public WatchDetailViewModel get() {
    // The providers are read left to right: the watch detail use case is obtained before the
    // config use case, and both are fetched again on every call.
    return newInstance(watchDetailUseCaseProvider.get(), configUseCaseProvider.get());
  }

  public static WatchDetailViewModel_Factory create(
      Provider<WatchDetailPageUseCase> watchDetailUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider) {
    return new WatchDetailViewModel_Factory(watchDetailUseCaseProvider, configUseCaseProvider);
  }

  public static WatchDetailViewModel newInstance(WatchDetailPageUseCase watchDetailUseCase,
      ConfigUseCase configUseCase) {
    return new WatchDetailViewModel(watchDetailUseCase, configUseCase);
  }
}
