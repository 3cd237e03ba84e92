/*
 * Builds LiveScoreDetailBaseViewModel for dependency injection from three providers: match use
 * case, match events use case and SavedStateHandle. create wraps the providers in a factory. get
 * pulls one value from each and passes them to newInstance, which calls the view model's
 * constructor.
 */
package com.cyneria.ligtv.ui.fragment.liveScore;

import androidx.lifecycle.SavedStateHandle;

import com.cyneria.ligtv.usecase.MatchEventsWithReadyInfoUseCase;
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
public final class LiveScoreDetailBaseViewModel_Factory implements Factory<LiveScoreDetailBaseViewModel> {
  private final Provider<MatchUseCase> matchUseCaseProvider;

  private final Provider<MatchEventsWithReadyInfoUseCase> matchEventsWithReadyInfoUseCaseProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public LiveScoreDetailBaseViewModel_Factory(Provider<MatchUseCase> matchUseCaseProvider,
      Provider<MatchEventsWithReadyInfoUseCase> matchEventsWithReadyInfoUseCaseProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.matchUseCaseProvider = matchUseCaseProvider;
    this.matchEventsWithReadyInfoUseCaseProvider = matchEventsWithReadyInfoUseCaseProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public LiveScoreDetailBaseViewModel get() {
    // Pulls one value from each provider on every call, so each get() builds a separate view
    // model.
    return newInstance(matchUseCaseProvider.get(), matchEventsWithReadyInfoUseCaseProvider.get(), stateHandleProvider.get());
  }

  public static LiveScoreDetailBaseViewModel_Factory create(
      Provider<MatchUseCase> matchUseCaseProvider,
      Provider<MatchEventsWithReadyInfoUseCase> matchEventsWithReadyInfoUseCaseProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new LiveScoreDetailBaseViewModel_Factory(matchUseCaseProvider, matchEventsWithReadyInfoUseCaseProvider, stateHandleProvider);
  }

  // Builds the view model from values already in hand, with no providers involved. The argument
  // order must match the view model's constructor.
  public static LiveScoreDetailBaseViewModel newInstance(MatchUseCase matchUseCase,
      MatchEventsWithReadyInfoUseCase matchEventsWithReadyInfoUseCase,
      SavedStateHandle stateHandle) {
    return new LiveScoreDetailBaseViewModel(matchUseCase, matchEventsWithReadyInfoUseCase, stateHandle);
  }
}
