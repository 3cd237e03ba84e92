/*
 * Builds TournamentStandingTeamUseCase objects on top of a StandingUseCase, which get() obtains
 * from a stored Provider and passes to the constructor through newInstance.
 */
package com.cyneria.ligtv.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TournamentStandingTeamUseCase_Factory implements Factory<TournamentStandingTeamUseCase> {
  /**
   * Holds the provider rather than a StandingUseCase, so the lookup waits until get() and repeats
   * on every call, returning whatever instance the provider's binding yields.
   */
  private final Provider<StandingUseCase> standingUseCaseProvider;

  public TournamentStandingTeamUseCase_Factory(
      Provider<StandingUseCase> standingUseCaseProvider) {
    this.standingUseCaseProvider = standingUseCaseProvider;
  }

  @Override
  public TournamentStandingTeamUseCase get() {
    return newInstance(standingUseCaseProvider.get());
  }

  public static TournamentStandingTeamUseCase_Factory create(
      Provider<StandingUseCase> standingUseCaseProvider) {
    return new TournamentStandingTeamUseCase_Factory(standingUseCaseProvider);
  }

  public static TournamentStandingTeamUseCase newInstance(StandingUseCase standingUseCase) {
    return new TournamentStandingTeamUseCase(standingUseCase);
  }
}
