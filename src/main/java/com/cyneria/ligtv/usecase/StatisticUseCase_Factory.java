/*
 * Assembles StatisticUseCase objects from three injected providers: a StatisticRepository, a
 * NewsDetailUseCase and a PlayerRepository. The providers are stored at construction and resolved
 * together in get(), in the same order as the parameters of newInstance and the StatisticUseCase
 * constructor. Since all three types differ, a swapped argument fails to compile rather than
 * binding the wrong object.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.PlayerRepository;
import com.cyneria.ligtv.repository.StatisticRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatisticUseCase_Factory implements Factory<StatisticUseCase> {
  private final Provider<StatisticRepository> repositoryProvider;

  private final Provider<NewsDetailUseCase> newsDetailUseCaseProvider;

  /**
   * Provider for the PlayerRepository passed as the third constructor argument.
   */
  private final Provider<PlayerRepository> platerRepositoryProvider;

  public StatisticUseCase_Factory(Provider<StatisticRepository> repositoryProvider,
      Provider<NewsDetailUseCase> newsDetailUseCaseProvider,
      Provider<PlayerRepository> platerRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.newsDetailUseCaseProvider = newsDetailUseCaseProvider;
    this.platerRepositoryProvider = platerRepositoryProvider;
  }

  @Override
  public StatisticUseCase get() {
    // Resolves the three providers left to right and constructs a new StatisticUseCase each time,
    // with no caching.
    return newInstance(repositoryProvider.get(), newsDetailUseCaseProvider.get(), platerRepositoryProvider.get());
  }

  public static StatisticUseCase_Factory create(
      Provider<StatisticRepository> repositoryProvider,
      Provider<NewsDetailUseCase> newsDetailUseCaseProvider,
      Provider<PlayerRepository> platerRepositoryProvider) {
    return new StatisticUseCase_Factory(repositoryProvider, newsDetailUseCaseProvider, platerRepositoryProvider);
  }

  public static StatisticUseCase newInstance(StatisticRepository repository,
      NewsDetailUseCase newsDetailUseCase, PlayerRepository platerRepository) {
    return new StatisticUseCase(repository, newsDetailUseCase, platerRepository);
  }
}
