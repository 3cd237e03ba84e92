/*
 * Dagger factory that builds a YoutubeBroadcastPageViewModel from a YoutubeBroadcastUseCase
 * provider. create only wraps the provider; each get call asks the provider for a use case and
 * hands it to newInstance. Whether the use case is shared between ViewModels therefore depends on
 * the provider's scope, not on this class.
 */
package com.cyneria.ligtv.ui.fragment.youtubeBroadcast;

import com.cyneria.ligtv.usecase.YoutubeBroadcastUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YoutubeBroadcastPageViewModel_Factory implements Factory<YoutubeBroadcastPageViewModel> {
  private final Provider<YoutubeBroadcastUseCase> youtubeBroadcastUseCaseProvider;

  public YoutubeBroadcastPageViewModel_Factory(
      Provider<YoutubeBroadcastUseCase> youtubeBroadcastUseCaseProvider) {
    this.youtubeBroadcastUseCaseProvider = youtubeBroadcastUseCaseProvider;
  }

  @Override
  public YoutubeBroadcastPageViewModel get() {
    return newInstance(youtubeBroadcastUseCaseProvider.get());
  }

  public static YoutubeBroadcastPageViewModel_Factory create(
      Provider<YoutubeBroadcastUseCase> youtubeBroadcastUseCaseProvider) {
    return new YoutubeBroadcastPageViewModel_Factory(youtubeBroadcastUseCaseProvider);
  }

  /**
   * Direct path that skips the provider, for callers that already hold a use case.
   */
  public static YoutubeBroadcastPageViewModel newInstance(
      YoutubeBroadcastUseCase youtubeBroadcastUseCase) {
    return new YoutubeBroadcastPageViewModel(youtubeBroadcastUseCase);
  }
}
