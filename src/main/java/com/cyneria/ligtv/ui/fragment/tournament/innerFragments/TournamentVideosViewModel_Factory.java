/*
 * Produces TournamentVideosViewModel instances for Dagger from two providers, one for the
 * TournamentVideoUseCase and one for the OrganizationUseCase. get resolves both and passes them to
 * newInstance, which calls the constructor. create only wraps the providers.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TournamentVideosViewModel_Factory implements Factory<TournamentVideosViewModel> {
  private final Provider<TournamentVideoUseCase> useCaseProvider;

  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  public TournamentVideosViewModel_Factory(Provider<TournamentVideoUseCase> useCaseProvider,
      Provider<OrganizationUseCase> organizationUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.organizationUseCaseProvider = organizationUseCaseProvider;
  }

  @Override
  public TournamentVideosViewModel get() {
    // Values are resolved in constructor order, video use case first. Every call yields a new view
    // model because the factory keeps no instance.
    return newInstance(useCaseProvider.get(), organizationUseCaseProvider.get());
  }

  public static TournamentVideosViewModel_Factory create(
      Provider<TournamentVideoUseCase> useCaseProvider,
      Provider<OrganizationUseCase> organizationUseCaseProvider) {
    return new TournamentVideosViewModel_Factory(useCaseProvider, organizationUseCaseProvider);
  }

  public static TournamentVideosViewModel newInstance(TournamentVideoUseCase useCase,
      OrganizationUseCase organizationUseCase) {
    // Parameter order mirrors the constructor, so swapping the two use cases here would not
    // compile against their distinct types.
    return new TournamentVideosViewModel(useCase, organizationUseCase);
  }
}
