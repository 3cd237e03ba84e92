/*
 * Supplies WatchDetailPageUseCase objects built on a NewsDetailUseCase, the same dependency type
 * that StatisticUseCase_Factory and TournamentVideoUseCase_Factory take. get() resolves it from
 * the stored provider and delegates to newInstance.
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
public final class WatchDetailPageUseCase_Factory implements Factory<WatchDetailPageUseCase> {
  /**
   * Held as a provider rather than an instance, so the NewsDetailUseCase lookup waits until get()
   * and happens again on each call.
   */
  private final Provider<NewsDetailUseCase> newsUsecaseProvider;

  public WatchDetailPageUseCase_Factory(Provider<NewsDetailUseCase> newsUsecaseProvider) {
    this.newsUsecaseProvider = newsUsecaseProvider;
  }

  @Override
  public WatchDetailPageUseCase get() {
    return newInstance(newsUsecaseProvider.get());
  }

  public static WatchDetailPageUseCase_Factory create(
      Provider<NewsDetailUseCase> newsUsecaseProvider) {
    return new WatchDetailPageUseCase_Factory(newsUsecaseProvider);
  }

  public static WatchDetailPageUseCase newInstance(NewsDetailUseCase newsUsecase) {
    return new WatchDetailPageUseCase(newsUsecase);
  }
}
