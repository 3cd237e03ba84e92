/*
 * Builds TournamentBaseViewModel from a Provider of TournamentPageUseCase. create wraps the
 * provider. get() fetches a use case and passes it to newInstance, so every call returns a new
 * view model. Keeping one instance is left to the ViewModel machinery that calls it.
 */
package com.cyneria.ligtv.ui.fragment.tournament;

import com.cyneria.ligtv.usecase.TournamentPageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TournamentBaseViewModel_Factory implements Factory<TournamentBaseViewModel> {
  private final Provider<TournamentPageUseCase> tournamentPageUseCaseProvider;

  public TournamentBaseViewModel_Factory(
      Provider<TournamentPageUseCase> tournamentPageUseCaseProvider) {
    this.tournamentPageUseCaseProvider = tournamentPageUseCaseProvider;
  }

  @Override
  public TournamentBaseViewModel get() {
    // The use case is fetched at each call, so its lifetime follows the provider's scope, not this
    // factory.
    return newInstance(tournamentPageUseCaseProvider.get());
  }

  public static TournamentBaseViewModel_Factory create(
      Provider<TournamentPageUseCase> tournamentPageUseCaseProvider) {
    return new TournamentBaseViewModel_Factory(tournamentPageUseCaseProvider);
  }

  public static TournamentBaseViewModel newInstance(
      TournamentPageUseCase tournamentPageUseCase) {
    return new TournamentBaseViewModel(tournamentPageUseCase);
  }
}
