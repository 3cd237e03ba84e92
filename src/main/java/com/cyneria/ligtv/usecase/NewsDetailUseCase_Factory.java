/*
 * Builds NewsDetailUseCase objects from a NewsRepository and a Moshi, each taken from its own
 * provider. get() asks the repository provider first, then the Moshi provider, and hands both to
 * newInstance, which runs the constructor. DetailPageUseCase_Factory and MainPageUseCase_Factory
 * take NewsDetailUseCase providers as input, and each get() here yields a new instance.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.NewsRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsDetailUseCase_Factory implements Factory<NewsDetailUseCase> {
  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<Moshi> moshiProvider;

  public NewsDetailUseCase_Factory(Provider<NewsRepository> repositoryProvider,
      Provider<Moshi> moshiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public NewsDetailUseCase get() {
    // Left-to-right argument evaluation means the repository is obtained before Moshi on every
    // call.
    return newInstance(repositoryProvider.get(), moshiProvider.get());
  }

  public static NewsDetailUseCase_Factory create(Provider<NewsRepository> repositoryProvider,
      Provider<Moshi> moshiProvider) {
    return new NewsDetailUseCase_Factory(repositoryProvider, moshiProvider);
  }

  /**
   * Takes both dependencies directly, so code that already holds them can build the use case
   * without a provider.
   */
  public static NewsDetailUseCase newInstance(NewsRepository repository, Moshi moshi) {
    return new NewsDetailUseCase(repository, moshi);
  }
}
