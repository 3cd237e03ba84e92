/*
 * Dagger factory that builds a WatchVideoListDetailViewModel from a WatchUseCase supplied by a
 * Provider. get resolves the use case and delegates to newInstance, so every call returns a new
 * view model. The static create and newInstance are what the component wiring calls.
 */
package com.cyneria.ligtv.ui.fragment.watch.videolistDetail;

import com.cyneria.ligtv.usecase.WatchUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchVideoListDetailViewModel_Factory implements Factory<WatchVideoListDetailViewModel> {
  private final Provider<WatchUseCase> watchUseCaseProvider;

  public WatchVideoListDetailViewModel_Factory(Provider<WatchUseCase> watchUseCaseProvider) {
    this.watchUseCaseProvider = watchUseCaseProvider;
  }

  @Override
  public WatchVideoListDetailViewModel get() {
    // The use case is resolved at request time, not when the factory is built, so it is only
    // obtained if a view model is actually requested.
    return newInstance(watchUseCaseProvider.get());
  }

  public static WatchVideoListDetailViewModel_Factory create(
      Provider<WatchUseCase> watchUseCaseProvider) {
    return new WatchVideoListDetailViewModel_Factory(watchUseCaseProvider);
  }

  public static WatchVideoListDetailViewModel newInstance(WatchUseCase watchUseCase) {
    return new WatchVideoListDetailViewModel(watchUseCase);
  }
}
