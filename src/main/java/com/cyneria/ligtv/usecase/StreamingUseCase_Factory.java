/*
 * Provides StreamingUseCase instances for injection by resolving a StreamingRepository from its
 * stored Provider on each get() call and passing it to the use case constructor. Every request
 * therefore yields a separate use case.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.StreamingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreamingUseCase_Factory implements Factory<StreamingUseCase> {
  private final Provider<StreamingRepository> streamingRepositoryProvider;

  public StreamingUseCase_Factory(Provider<StreamingRepository> streamingRepositoryProvider) {
    this.streamingRepositoryProvider = streamingRepositoryProvider;
  }

  @Override
  public StreamingUseCase get() {
    return newInstance(streamingRepositoryProvider.get());
  }

  /**
   * Static helper that wraps the provider in a new factory; the provider is not invoked until
   * get().
   */
  public static StreamingUseCase_Factory create(
      Provider<StreamingRepository> streamingRepositoryProvider) {
    return new StreamingUseCase_Factory(streamingRepositoryProvider);
  }

  public static StreamingUseCase newInstance(StreamingRepository streamingRepository) {
    return new StreamingUseCase(streamingRepository);
  }
}
