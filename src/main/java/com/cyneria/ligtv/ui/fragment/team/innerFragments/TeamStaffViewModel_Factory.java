/*
 * Builds TeamStaffViewModel instances for Dagger. Three providers are held; get asks each for a
 * value and passes the results to newInstance, which calls the view model's constructor. create
 * wraps providers in a new factory, and newInstance builds from values already in hand.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import androidx.lifecycle.SavedStateHandle;

import com.cyneria.ligtv.usecase.OrganizationUseCase;
import com.cyneria.ligtv.usecase.PlayerUseCase;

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
public final class TeamStaffViewModel_Factory implements Factory<TeamStaffViewModel> {
  // Order here differs from the fixture factory: the player use case comes first, then the
  // organization use case, then the saved-state handle, matching this view model's constructor.
  private final Provider<PlayerUseCase> playerUseCaseProvider;

  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TeamStaffViewModel_Factory(Provider<PlayerUseCase> playerUseCaseProvider,
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.playerUseCaseProvider = playerUseCaseProvider;
    this.organizationUseCaseProvider = organizationUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TeamStaffViewModel get() {
    return newInstance(playerUseCaseProvider.get(), organizationUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static TeamStaffViewModel_Factory create(Provider<PlayerUseCase> playerUseCaseProvider,
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TeamStaffViewModel_Factory(playerUseCaseProvider, organizationUseCaseProvider, savedStateHandleProvider);
  }

  // Arguments go to the constructor in the same order; the two use-case types differ, so a swap
  // would fail to compile.
  public static TeamStaffViewModel newInstance(PlayerUseCase playerUseCase,
      OrganizationUseCase organizationUseCase, SavedStateHandle savedStateHandle) {
    return new TeamStaffViewModel(playerUseCase, organizationUseCase, savedStateHandle);
  }
}
