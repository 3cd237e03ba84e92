/*
 * Builds LiveScoreMatchSummaryViewModel instances, each backed by a MatchUseCase from the stored
 * provider. The get method resolves the use case when it is called and then passes it to
 * newInstance, the one place in this class that calls the constructor.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import com.cyneria.ligtv.usecase.MatchUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveScoreMatchSummaryViewModel_Factory implements Factory<LiveScoreMatchSummaryViewModel> {
  private final Provider<MatchUseCase> matchUseCaseProvider;

  public LiveScoreMatchSummaryViewModel_Factory(Provider<MatchUseCase> matchUseCaseProvider) {
    this.matchUseCaseProvider = matchUseCaseProvider;
  }

  @Override
  public LiveScoreMatchSummaryViewModel get() {
    // The use case is resolved again on each call rather than once when the factory is built.
    return newInstance(matchUseCaseProvider.get());
  }

  public static LiveScoreMatchSummaryViewModel_Factory create(
      Provider<MatchUseCase> matchUseCaseProvider) {
    return new LiveScoreMatchSummaryViewModel_Factory(matchUseCaseProvider);
  }

  // Allows a view model to be built from a chosen use case without going through a provider.
  public static LiveScoreMatchSummaryViewModel newInstance(MatchUseCase matchUseCase) {
    return new LiveScoreMatchSummaryViewModel(matchUseCase);
  }
}
