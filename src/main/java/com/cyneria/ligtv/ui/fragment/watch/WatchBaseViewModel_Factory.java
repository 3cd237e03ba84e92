/*
 * Dagger factory that builds a WatchBaseViewModel from a ConfigUseCase supplied by a Provider. get
 * resolves the use case and delegates to newInstance, so each call yields a new view model. The
 * static create and newInstance are the entry points used when wiring the component.
 */
package com.cyneria.ligtv.ui.fragment.watch;

import com.cyneria.ligtv.usecase.ConfigUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchBaseViewModel_Factory implements Factory<WatchBaseViewModel> {
  private final Provider<ConfigUseCase> configUseCaseProvider;

  public WatchBaseViewModel_Factory(Provider<ConfigUseCase> configUseCaseProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public WatchBaseViewModel get() {
    // The use case is resolved here, not in the constructor, so it is only obtained when a view
    // model is actually requested.
    return newInstance(configUseCaseProvider.get());
  }

  public static WatchBaseViewModel_Factory create(
      Provider<ConfigUseCase> configUseCaseProvider) {
    return new WatchBaseViewModel_Factory(configUseCaseProvider);
  }

  public static WatchBaseViewModel newInstance(ConfigUseCase configUseCase) {
    return new WatchBaseViewModel(configUseCase);
  }
}
