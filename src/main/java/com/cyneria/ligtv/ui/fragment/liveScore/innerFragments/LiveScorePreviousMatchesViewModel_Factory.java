/*
 * Builds LiveScorePreviousMatchesViewModel instances, each holding a FixtureUseCase taken from the
 * stored provider. The get method resolves the use case at call time and passes it to newInstance,
 * which is the only place in this class that calls the constructor.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import com.cyneria.ligtv.usecase.FixtureUseCase;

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
public final class LiveScorePreviousMatchesViewModel_Factory implements Factory<LiveScorePreviousMatchesViewModel> {
  private final Provider<FixtureUseCase> fixtureUseCaseProvider;

  public LiveScorePreviousMatchesViewModel_Factory(
      Provider<FixtureUseCase> fixtureUseCaseProvider) {
    this.fixtureUseCaseProvider = fixtureUseCaseProvider;
  }

  @Override
  public LiveScorePreviousMatchesViewModel get() {
    // The use case is fetched on every call, so each view model gets whatever the provider yields
    // at that moment.
    return newInstance(fixtureUseCaseProvider.get());
  }

  public static LiveScorePreviousMatchesViewModel_Factory create(
      Provider<FixtureUseCase> fixtureUseCaseProvider) {
    return new LiveScorePreviousMatchesViewModel_Factory(fixtureUseCaseProvider);
  }

  // Lets a caller build the view model from a given use case without a provider.
  public static LiveScorePreviousMatchesViewModel newInstance(FixtureUseCase fixtureUseCase) {
    return new LiveScorePreviousMatchesViewModel(fixtureUseCase);
  }
}
