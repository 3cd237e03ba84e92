/*
 * Assembles a DetailPageUseCase from two other use cases, a NewsDetailUseCase and a
 * PhotoGalleryUseCase, each drawn from its own provider. get() asks the news provider first and
 * the photo-gallery provider second, then hands both to newInstance, which runs the constructor.
 * This factory caches nothing, so each get() yields a new DetailPageUseCase.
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
public final class DetailPageUseCase_Factory implements Factory<DetailPageUseCase> {
  private final Provider<NewsDetailUseCase> newsUsecaseProvider;

  private final Provider<PhotoGalleryUseCase> photoGalleryUseCaseProvider;

  public DetailPageUseCase_Factory(Provider<NewsDetailUseCase> newsUsecaseProvider,
      Provider<PhotoGalleryUseCase> photoGalleryUseCaseProvider) {
    this.newsUsecaseProvider = newsUsecaseProvider;
    this.photoGalleryUseCaseProvider = photoGalleryUseCaseProvider;
  }

  @Override
  public DetailPageUseCase get() {
    return newInstance(newsUsecaseProvider.get(), photoGalleryUseCaseProvider.get());
  }

  public static DetailPageUseCase_Factory create(Provider<NewsDetailUseCase> newsUsecaseProvider,
      Provider<PhotoGalleryUseCase> photoGalleryUseCaseProvider) {
    return new DetailPageUseCase_Factory(newsUsecaseProvider, photoGalleryUseCaseProvider);
  }

  /**
   * nduc and pguc are passed positionally to the constructor in this order.
   */
  public static DetailPageUseCase newInstance(NewsDetailUseCase nduc,
      PhotoGalleryUseCase pguc) {
    return new DetailPageUseCase(nduc, pguc);
  }
}
