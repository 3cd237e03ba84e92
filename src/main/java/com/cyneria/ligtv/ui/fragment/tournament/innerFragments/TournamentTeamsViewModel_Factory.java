/*
 * Creates TournamentTeamsViewModel instances for Dagger from a single TeamUseCase provider. get
 * resolves the use case and forwards it to newInstance, which runs the constructor, while create
 * only wraps the provider.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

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
public final class TournamentTeamsViewModel_Factory implements Factory<TournamentTeamsViewModel> {
  private final Provider<TeamUseCase> teamUseCaseProvider;

  public TournamentTeamsViewModel_Factory(Provider<TeamUseCase> teamUseCaseProvider) {
    this.teamUseCaseProvider = teamUseCaseProvider;
  }

  @Override
  public TournamentTeamsViewModel get() {
    // Nothing is cached here: each get call resolves the use case again and returns a new view
    // model.
    return newInstance(teamUseCaseProvider.get());
  }

  public static TournamentTeamsViewModel_Factory create(
      Provider<TeamUseCase> teamUseCaseProvider) {
    return new TournamentTeamsViewModel_Factory(teamUseCaseProvider);
  }

  public static TournamentTeamsViewModel newInstance(TeamUseCase teamUseCase) {
    return new TournamentTeamsViewModel(teamUseCase);
  }
}
