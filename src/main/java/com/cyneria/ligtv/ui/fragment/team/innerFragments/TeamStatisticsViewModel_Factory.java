/*
 * Builds TeamStatisticsViewModel instances for Dagger from three providers. The constructor stores
 * the providers, and get pulls one value from each on every call and passes them to newInstance.
 * create is the static entry point for making the factory itself. Whether each get receives shared
 * or new dependencies depends on the providers, not on this class.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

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
public final class TeamStatisticsViewModel_Factory implements Factory<TeamStatisticsViewModel> {
  /**
   * The providers are kept rather than their values, so dependencies are resolved each time get
   * runs.
   */
  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  private final Provider<StatisticUseCase> statisticUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TeamStatisticsViewModel_Factory(
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<StatisticUseCase> statisticUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.organizationUseCaseProvider = organizationUseCaseProvider;
    this.statisticUseCaseProvider = statisticUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TeamStatisticsViewModel get() {
    // Arguments are fetched in constructor order: organization use case, statistic use case, then
    // saved state handle. A new view model is constructed on every call.
    return newInstance(organizationUseCaseProvider.get(), statisticUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static TeamStatisticsViewModel_Factory create(
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<StatisticUseCase> statisticUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TeamStatisticsViewModel_Factory(organizationUseCaseProvider, statisticUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Being static, this builds the view model directly from already resolved dependencies without
   * needing a factory instance.
   */
  public static TeamStatisticsViewModel newInstance(OrganizationUseCase organizationUseCase,
      StatisticUseCase statisticUseCase, SavedStateHandle savedStateHandle) {
    return new TeamStatisticsViewModel(organizationUseCase, statisticUseCase, savedStateHandle);
  }
}
