/*
 * Creates GoalsOfWeekViewModel instances for the dependency graph from two providers: the
 * goal-of-week use case and the preferences gateway. get resolves both providers and passes the
 * values to newInstance. create only wraps providers in a new factory, and newInstance calls the
 * constructor with values already in hand.
 */
package com.cyneria.ligtv.ui.fragment.goalsOfWweek;

import com.cyneria.ligtv.prefs.AppPreferencesGateway;
import com.cyneria.ligtv.usecase.GoalOfWeekUseCase;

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
public final class GoalsOfWeekViewModel_Factory implements Factory<GoalsOfWeekViewModel> {
  private final Provider<GoalOfWeekUseCase> goalOfWeeUseCaseProvider;

  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  public GoalsOfWeekViewModel_Factory(Provider<GoalOfWeekUseCase> goalOfWeeUseCaseProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    this.goalOfWeeUseCaseProvider = goalOfWeeUseCaseProvider;
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
  }

  @Override
  public GoalsOfWeekViewModel get() {
    // Both providers are resolved anew on every call, in the constructor's parameter order, and
    // each call yields a new view model.
    return newInstance(goalOfWeeUseCaseProvider.get(), appPreferencesGatewayProvider.get());
  }

  public static GoalsOfWeekViewModel_Factory create(
      Provider<GoalOfWeekUseCase> goalOfWeeUseCaseProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    return new GoalsOfWeekViewModel_Factory(goalOfWeeUseCaseProvider, appPreferencesGatewayProvider);
  }

  // Parameter order must match GoalsOfWeekViewModel's constructor; a signature change there has to
  // be reflected here.
  public static GoalsOfWeekViewModel newInstance(GoalOfWeekUseCase goalOfWeeUseCase,
      AppPreferencesGateway appPreferencesGateway) {
    return new GoalsOfWeekViewModel(goalOfWeeUseCase, appPreferencesGateway);
  }
}
