/*
 * Builds TeamVideosViewModel instances for Dagger from two providers. get reads one value from
 * each, in constructor order, and hands them to newInstance, which calls the constructor. create
 * builds the factory itself. newInstance can also be called directly with dependencies that are
 * already resolved.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import com.cyneria.ligtv.usecase.OrganizationUseCase;
import com.cyneria.ligtv.usecase.TournamentVideoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamVideosViewModel_Factory implements Factory<TeamVideosViewModel> {
  /**
   * Supplies the TournamentVideoUseCase passed as the first constructor argument.
   */
  private final Provider<TournamentVideoUseCase> useCaseProvider;

  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  public TeamVideosViewModel_Factory(Provider<TournamentVideoUseCase> useCaseProvider,
      Provider<OrganizationUseCase> organizationUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.organizationUseCaseProvider = organizationUseCaseProvider;
  }

  @Override
  public TeamVideosViewModel get() {
    // Each call constructs a new view model. The providers decide whether the use cases are
    // shared.
    return newInstance(useCaseProvider.get(), organizationUseCaseProvider.get());
  }

  public static TeamVideosViewModel_Factory create(
      Provider<TournamentVideoUseCase> useCaseProvider,
      Provider<OrganizationUseCase> organizationUseCaseProvider) {
    return new TeamVideosViewModel_Factory(useCaseProvider, organizationUseCaseProvider);
  }

  public static TeamVideosViewModel newInstance(TournamentVideoUseCase useCase,
      OrganizationUseCase organizationUseCase) {
    return new TeamVideosViewModel(useCase, organizationUseCase);
  }
}
