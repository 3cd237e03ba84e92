/*
 * Supplies PhotoGalleryUseCase instances from two injected providers, a PhotoGaleriesRepository
 * and a ConfigUseCase, handed by position to the constructor. The providers are stored at
 * construction and only resolved inside get(), so the lookup waits until a use case is actually
 * requested.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.PhotoGaleriesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoGalleryUseCase_Factory implements Factory<PhotoGalleryUseCase> {
  private final Provider<PhotoGaleriesRepository> repositoryProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  public PhotoGalleryUseCase_Factory(Provider<PhotoGaleriesRepository> repositoryProvider,
      Provider<ConfigUseCase> configUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public PhotoGalleryUseCase get() {
    // The repository provider is resolved before the config provider, matching newInstance's
    // parameter order, and each call builds a new use case.
    return newInstance(repositoryProvider.get(), configUseCaseProvider.get());
  }

  public static PhotoGalleryUseCase_Factory create(
      Provider<PhotoGaleriesRepository> repositoryProvider,
      Provider<ConfigUseCase> configUseCaseProvider) {
    return new PhotoGalleryUseCase_Factory(repositoryProvider, configUseCaseProvider);
  }

  public static PhotoGalleryUseCase newInstance(PhotoGaleriesRepository repository,
      ConfigUseCase configUseCase) {
    return new PhotoGalleryUseCase(repository, configUseCase);
  }
}
