/*
 * Builds a TournamentStatisticsViewModel for Dagger from three providers: an OrganizationUseCase,
 * a StatisticUseCase and a SavedStateHandle. The factory stores only the providers. Each get call
 * pulls one value from each provider and passes them to newInstance, which calls the constructor.
 * The static create wraps the providers, and newInstance lets code that already holds the three
 * values build the view model without providers.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import androidx.lifecycle.SavedStateHandle;

import com.cyneria.ligtv.usecase.OrganizationUseCase;
import com.cyneria.ligtv.usecase.StatisticUseCase;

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
public final class TournamentStatisticsViewModel_Factory implements Factory<TournamentStatisticsViewModel> {
  // Providers rather than resolved objects are stored, so no dependency is looked up until get
  // runs.
  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  private final Provider<StatisticUseCase> statisticUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TournamentStatisticsViewModel_Factory(
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<StatisticUseCase> statisticUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.organizationUseCaseProvider = organizationUseCaseProvider;
    this.statisticUseCaseProvider = statisticUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TournamentStatisticsViewModel get() {
    // Values are fetched in constructor order. Nothing is cached, so every get call returns a new
    // view model built from fresh provider results.
    return newInstance(organizationUseCaseProvider.get(), statisticUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static TournamentStatisticsViewModel_Factory create(
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<StatisticUseCase> statisticUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TournamentStatisticsViewModel_Factory(organizationUseCaseProvider, statisticUseCaseProvider, savedStateHandleProvider);
  }

  public static TournamentStatisticsViewModel newInstance(
      OrganizationUseCase organizationUseCase, StatisticUseCase statisticUseCase,
      SavedStateHandle savedStateHandle) {
    // Argument order must match the view model constructor: organization use case, statistic use
    // case, then saved state handle.
    return new TournamentStatisticsViewModel(organizationUseCase, statisticUseCase, savedStateHandle);
  }
}
