/*
 * Builds TournamentFixtureViewModel instances for Dagger. The factory holds one provider per
 * constructor dependency, and get() resolves each provider and passes the results to newInstance,
 * which calls the constructor. create() only wraps the given providers and resolves none of them.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import androidx.lifecycle.SavedStateHandle;

import com.cyneria.ligtv.usecase.FixtureUseCase;
import com.cyneria.ligtv.usecase.OrganizationUseCase;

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
public final class TournamentFixtureViewModel_Factory implements Factory<TournamentFixtureViewModel> {
  // Each provider field stays unresolved until get(), so constructing the factory builds no use
  // case or saved state handle.
  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  private final Provider<FixtureUseCase> fixtureUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TournamentFixtureViewModel_Factory(
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<FixtureUseCase> fixtureUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.organizationUseCaseProvider = organizationUseCaseProvider;
    this.fixtureUseCaseProvider = fixtureUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TournamentFixtureViewModel get() {
    // Resolves the providers on every call, in constructor order: organization, fixture, saved
    // state. A new view model is returned each time, because nothing here keeps an instance.
    return newInstance(organizationUseCaseProvider.get(), fixtureUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static TournamentFixtureViewModel_Factory create(
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<FixtureUseCase> fixtureUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TournamentFixtureViewModel_Factory(organizationUseCaseProvider, fixtureUseCaseProvider, savedStateHandleProvider);
  }

  // Builds the view model from dependencies that are already resolved, with no providers involved.
  // The argument order must match the constructor.
  public static TournamentFixtureViewModel newInstance(OrganizationUseCase organizationUseCase,
      FixtureUseCase fixtureUseCase, SavedStateHandle savedStateHandle) {
    return new TournamentFixtureViewModel(organizationUseCase, fixtureUseCase, savedStateHandle);
  }
}
