/*
 * Creates PhotoGalleryDetailViewModel objects from a DetailPageUseCase, the same use-case type
 * that NewsDetailViewModel_Factory takes. Each get() pulls a use case from the stored provider and
 * forwards it to newInstance(). That method wraps the constructor so a view model can also be
 * built from a use case already in hand.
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
public final class PhotoGalleryDetailViewModel_Factory implements Factory<PhotoGalleryDetailViewModel> {
  /**
   * The provider is held rather than a resolved use case, so the lookup happens on each get() and
   * never while the factory itself is being built.
   */
  private final Provider<DetailPageUseCase> detailPageUseCaseProvider;

  public PhotoGalleryDetailViewModel_Factory(
      Provider<DetailPageUseCase> detailPageUseCaseProvider) {
    this.detailPageUseCaseProvider = detailPageUseCaseProvider;
  }

  @Override
  public PhotoGalleryDetailViewModel get() {
    return newInstance(detailPageUseCaseProvider.get());
  }

  public static PhotoGalleryDetailViewModel_Factory create(
      Provider<DetailPageUseCase> detailPageUseCaseProvider) {
    return new PhotoGalleryDetailViewModel_Factory(detailPageUseCaseProvider);
  }

  public static PhotoGalleryDetailViewModel newInstance(DetailPageUseCase detailPageUseCase) {
    return new PhotoGalleryDetailViewModel(detailPageUseCase);
  }
}
