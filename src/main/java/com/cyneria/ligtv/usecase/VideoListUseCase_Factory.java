/*
 * Creates VideoListUseCase objects from a WatchUseCase, which is resolved from a stored Provider
 * in get() and passed to the constructor through newInstance.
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
public final class VideoListUseCase_Factory implements Factory<VideoListUseCase> {
  private final Provider<WatchUseCase> watchUseCaseProvider;

  public VideoListUseCase_Factory(Provider<WatchUseCase> watchUseCaseProvider) {
    this.watchUseCaseProvider = watchUseCaseProvider;
  }

  @Override
  public VideoListUseCase get() {
    // The provider is asked on every call, and a new VideoListUseCase wraps whatever WatchUseCase
    // it returns.
    return newInstance(watchUseCaseProvider.get());
  }

  public static VideoListUseCase_Factory create(Provider<WatchUseCase> watchUseCaseProvider) {
    return new VideoListUseCase_Factory(watchUseCaseProvider);
  }

  public static VideoListUseCase newInstance(WatchUseCase watchUseCase) {
    return new VideoListUseCase(watchUseCase);
  }
}
