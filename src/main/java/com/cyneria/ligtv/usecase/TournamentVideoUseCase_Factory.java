/*
 * Assembles TournamentVideoUseCase objects from two other use cases, a NewsDetailUseCase and a
 * VideoHighlightUseCase, each held as a Provider and resolved in get(). Construction goes through
 * newInstance, so the injection path and direct callers share one constructor call with the same
 * argument order.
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
public final class TournamentVideoUseCase_Factory implements Factory<TournamentVideoUseCase> {
  private final Provider<NewsDetailUseCase> newsDetailUseCaseProvider;

  private final Provider<VideoHighlightUseCase> videoHighlightUseCaseProvider;

  public TournamentVideoUseCase_Factory(Provider<NewsDetailUseCase> newsDetailUseCaseProvider,
      Provider<VideoHighlightUseCase> videoHighlightUseCaseProvider) {
    this.newsDetailUseCaseProvider = newsDetailUseCaseProvider;
    this.videoHighlightUseCaseProvider = videoHighlightUseCaseProvider;
  }

  @Override
  public TournamentVideoUseCase get() {
    // The news provider is resolved before the highlight provider, matching the constructor's
    // parameter order, and a new use case results from each call.
    return newInstance(newsDetailUseCaseProvider.get(), videoHighlightUseCaseProvider.get());
  }

  public static TournamentVideoUseCase_Factory create(
      Provider<NewsDetailUseCase> newsDetailUseCaseProvider,
      Provider<VideoHighlightUseCase> videoHighlightUseCaseProvider) {
    return new TournamentVideoUseCase_Factory(newsDetailUseCaseProvider, videoHighlightUseCaseProvider);
  }

  public static TournamentVideoUseCase newInstance(NewsDetailUseCase newsDetailUseCase,
      VideoHighlightUseCase videoHighlightUseCase) {
    return new TournamentVideoUseCase(newsDetailUseCase, videoHighlightUseCase);
  }
}
