/*
 * Builds TeamStandingViewModel instances for Dagger. The factory stores three providers, and each
 * get takes one value from each of them and passes them to newInstance, which calls the view
 * model's constructor. create wraps providers in a factory; newInstance builds directly from
 * resolved values.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import androidx.lifecycle.SavedStateHandle;

import com.cyneria.ligtv.usecase.OrganizationUseCase;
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
public final class TeamStandingViewModel_Factory implements Factory<TeamStandingViewModel> {
  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  // Supplies the TournamentStandingTeamUseCase, which is passed to the constructor in second
  // position, after the organization use case.
  private final Provider<TournamentStandingTeamUseCase> standingUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TeamStandingViewModel_Factory(Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<TournamentStandingTeamUseCase> standingUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.organizationUseCaseProvider = organizationUseCaseProvider;
    this.standingUseCaseProvider = standingUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TeamStandingViewModel get() {
    return newInstance(organizationUseCaseProvider.get(), standingUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static TeamStandingViewModel_Factory create(
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<TournamentStandingTeamUseCase> standingUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TeamStandingViewModel_Factory(organizationUseCaseProvider, standingUseCaseProvider, savedStateHandleProvider);
  }

  // Parameter order follows the constructor: organization use case, standing use case, then
  // saved-state handle. The use-case types differ, so a mix-up would not compile.
  public static TeamStandingViewModel newInstance(OrganizationUseCase organizationUseCase,
      TournamentStandingTeamUseCase standingUseCase, SavedStateHandle savedStateHandle) {
    return new TeamStandingViewModel(organizationUseCase, standingUseCase, savedStateHandle);
  }
}
