/*
 * Builds TournamentStandingViewModel for Dagger from four dependencies: an organization use case,
 * a team standing use case, a saved state handle and a second standing use case. Each is held as a
 * provider. get() resolves all four and hands them to newInstance, which calls the constructor,
 * while create() only stores the providers.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import androidx.lifecycle.SavedStateHandle;

import com.cyneria.ligtv.usecase.OrganizationUseCase;
import com.cyneria.ligtv.usecase.StandingUseCase;
import com.cyneria.ligtv.usecase.TournamentStandingTeamUseCase;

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
public final class TournamentStandingViewModel_Factory implements Factory<TournamentStandingViewModel> {
  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  // Despite its name, this provides TournamentStandingTeamUseCase, not StandingUseCase, and it
  // fills the constructor's second argument.
  private final Provider<TournamentStandingTeamUseCase> standingUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Supplies the StandingUseCase that is passed last to the constructor; keep it separate from the
  // team use case above.
  private final Provider<StandingUseCase> standingUseCaseForRaceProvider;

  public TournamentStandingViewModel_Factory(
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<TournamentStandingTeamUseCase> standingUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StandingUseCase> standingUseCaseForRaceProvider) {
    this.organizationUseCaseProvider = organizationUseCaseProvider;
    this.standingUseCaseProvider = standingUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.standingUseCaseForRaceProvider = standingUseCaseForRaceProvider;
  }

  @Override
  public TournamentStandingViewModel get() {
    // Resolves the providers in constructor order on each call, so every call yields a new view
    // model built from whatever instances the providers return.
    return newInstance(organizationUseCaseProvider.get(), standingUseCaseProvider.get(), savedStateHandleProvider.get(), standingUseCaseForRaceProvider.get());
  }

  public static TournamentStandingViewModel_Factory create(
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<TournamentStandingTeamUseCase> standingUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StandingUseCase> standingUseCaseForRaceProvider) {
    return new TournamentStandingViewModel_Factory(organizationUseCaseProvider, standingUseCaseProvider, savedStateHandleProvider, standingUseCaseForRaceProvider);
  }

  // Argument order mirrors the constructor. Swapping the two standing use cases would not compile,
  // because their types differ.
  public static TournamentStandingViewModel newInstance(
      OrganizationUseCase organizationUseCase,
      TournamentStandingTeamUseCase standingUseCase, SavedStateHandle savedStateHandle,
      StandingUseCase standingUseCaseForRace) {
    return new TournamentStandingViewModel(organizationUseCase, standingUseCase, savedStateHandle, standingUseCaseForRace);
  }
}
