/*
 * Builds TeamBaseViewModel instances for Dagger from three providers kept at construction:
 * TeamPageUseCase, TeamUseCase and SavedStateHandle. Each get call pulls one value from each
 * provider and passes all three to newInstance, which calls the view model constructor. The static
 * create and newInstance serve callers that wire the graph or already hold the dependencies.
 */
package com.cyneria.ligtv.ui.fragment.team;

import androidx.lifecycle.SavedStateHandle;

import com.cyneria.ligtv.usecase.TeamPageUseCase;
import com.cyneria.ligtv.usecase.TeamUseCase;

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
public final class TeamBaseViewModel_Factory implements Factory<TeamBaseViewModel> {
  private final Provider<TeamPageUseCase> teamPageUseCaseProvider;

  private final Provider<TeamUseCase> teamUsecaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TeamBaseViewModel_Factory(Provider<TeamPageUseCase> teamPageUseCaseProvider,
      Provider<TeamUseCase> teamUsecaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.teamPageUseCaseProvider = teamPageUseCaseProvider;
    this.teamUsecaseProvider = teamUsecaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TeamBaseViewModel get() {
    // Dependencies are fetched in constructor order: page use case, team use case, then saved
    // state handle. Reordering them would not compile only if the types differ, and here they all
    // do, so the order shown is the one the constructor needs.
    return newInstance(teamPageUseCaseProvider.get(), teamUsecaseProvider.get(), savedStateHandleProvider.get());
  }

  public static TeamBaseViewModel_Factory create(
      Provider<TeamPageUseCase> teamPageUseCaseProvider,
      Provider<TeamUseCase> teamUsecaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TeamBaseViewModel_Factory(teamPageUseCaseProvider, teamUsecaseProvider, savedStateHandleProvider);
  }

  public static TeamBaseViewModel newInstance(TeamPageUseCase teamPageUseCase,
      TeamUseCase teamUsecase, SavedStateHandle savedStateHandle) {
    // No caching happens here, so every call gives a separate view model, even with the same
    // arguments.
    return new TeamBaseViewModel(teamPageUseCase, teamUsecase, savedStateHandle);
  }
}
