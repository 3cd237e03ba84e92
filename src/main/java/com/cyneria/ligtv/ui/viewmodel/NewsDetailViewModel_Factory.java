/*
 * Produces NewsDetailViewModel objects. The constructor keeps a provider of DetailPageUseCase.
 * Each get() pulls a use case from it and hands it to the static newInstance(), which can also
 * build a view model directly from an existing use case.
 */
package com.cyneria.ligtv.ui.viewmodel;

import com.cyneria.ligtv.usecase.DetailPageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  /**
   * This provider is read on every get() call, not when the factory is built, so each view model
   * receives whatever the provider returns at that moment.
   */
  private final Provider<DetailPageUseCase> detailPageUseCaseProvider;

  public NewsDetailViewModel_Factory(Provider<DetailPageUseCase> detailPageUseCaseProvider) {
    this.detailPageUseCaseProvider = detailPageUseCaseProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    return newInstance(detailPageUseCaseProvider.get());
  }

  public static NewsDetailViewModel_Factory create(
      Provider<DetailPageUseCase> detailPageUseCaseProvider) {
    return new NewsDetailViewModel_Factory(detailPageUseCaseProvider);
  }

  public static NewsDetailViewModel newInstance(DetailPageUseCase detailPageUseCase) {
    return new NewsDetailViewModel(detailPageUseCase);
  }
}
