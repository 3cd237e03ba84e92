/*
 * Creates TournamentPhotoGalleryUseCase objects layered on another use case rather than on a
 * repository. get() resolves a PhotoGalleryUseCase from its provider and passes it to the
 * constructor through newInstance.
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
public final class TournamentPhotoGalleryUseCase_Factory implements Factory<TournamentPhotoGalleryUseCase> {
  private final Provider<PhotoGalleryUseCase> photoGalleryUseCaseProvider;

  public TournamentPhotoGalleryUseCase_Factory(
      Provider<PhotoGalleryUseCase> photoGalleryUseCaseProvider) {
    this.photoGalleryUseCaseProvider = photoGalleryUseCaseProvider;
  }

  @Override
  public TournamentPhotoGalleryUseCase get() {
    // The provider is only asked when a tournament gallery use case is requested, and a new
    // wrapper results on each call.
    return newInstance(photoGalleryUseCaseProvider.get());
  }

  public static TournamentPhotoGalleryUseCase_Factory create(
      Provider<PhotoGalleryUseCase> photoGalleryUseCaseProvider) {
    return new TournamentPhotoGalleryUseCase_Factory(photoGalleryUseCaseProvider);
  }

  public static TournamentPhotoGalleryUseCase newInstance(
      PhotoGalleryUseCase photoGalleryUseCase) {
    return new TournamentPhotoGalleryUseCase(photoGalleryUseCase);
  }
}
