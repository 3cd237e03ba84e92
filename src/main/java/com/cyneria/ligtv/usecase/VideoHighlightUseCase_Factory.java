/*
 * Produces VideoHighlightUseCase instances by resolving a VideoHighlightRepository from its
 * provider in get() and passing it to the constructor through newInstance. The same use case type
 * is a dependency of TournamentVideoUseCase_Factory.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.VideoHighlightRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoHighlightUseCase_Factory implements Factory<VideoHighlightUseCase> {
  private final Provider<VideoHighlightRepository> repositoryProvider;

  public VideoHighlightUseCase_Factory(Provider<VideoHighlightRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoHighlightUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static VideoHighlightUseCase_Factory create(
      Provider<VideoHighlightRepository> repositoryProvider) {
    return new VideoHighlightUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds a new use case from a ready repository, bypassing the provider; get() relies on this
   * same method.
   */
  public static VideoHighlightUseCase newInstance(VideoHighlightRepository repository) {
    return new VideoHighlightUseCase(repository);
  }
}
