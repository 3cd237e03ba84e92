/*
 * Builds FavoriteTeamsSelectionTeamsViewModel instances for Dagger. The factory keeps a
 * TeamUseCase provider, and each get asks it for a use case and passes it to newInstance, which
 * calls the constructor.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import com.cyneria.ligtv.usecase.TeamUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamsSelectionTeamsViewModel_Factory implements Factory<FavoriteTeamsSelectionTeamsViewModel> {
  private final Provider<TeamUseCase> teamUseCaseProvider;

  public FavoriteTeamsSelectionTeamsViewModel_Factory(Provider<TeamUseCase> teamUseCaseProvider) {
    this.teamUseCaseProvider = teamUseCaseProvider;
  }

  @Override
  public FavoriteTeamsSelectionTeamsViewModel get() {
    // Every call builds a new view model; the factory keeps no cached instance.
    return newInstance(teamUseCaseProvider.get());
  }

  public static FavoriteTeamsSelectionTeamsViewModel_Factory create(
      Provider<TeamUseCase> teamUseCaseProvider) {
    return new FavoriteTeamsSelectionTeamsViewModel_Factory(teamUseCaseProvider);
  }

  /**
   * Usable without a provider when the use case is already at hand.
   */
  public static FavoriteTeamsSelectionTeamsViewModel newInstance(TeamUseCase teamUseCase) {
    return new FavoriteTeamsSelectionTeamsViewModel(teamUseCase);
  }
}
