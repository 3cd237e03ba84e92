/*
 * Builds TeamFixtureViewModel instances for Dagger. The factory keeps three providers, and each
 * get call takes a value from every one and hands them to newInstance, which calls the view
 * model's constructor. Static create wraps a set of providers in a factory, while newInstance
 * builds directly from values that are already resolved.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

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
public final class TeamFixtureViewModel_Factory implements Factory<TeamFixtureViewModel> {
  // On each get the providers are asked in this order: organization use case, fixture use case,
  // then saved-state handle.
  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  private final Provider<FixtureUseCase> fixtureUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TeamFixtureViewModel_Factory(Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<FixtureUseCase> fixtureUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.organizationUseCaseProvider = organizationUseCaseProvider;
    this.fixtureUseCaseProvider = fixtureUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TeamFixtureViewModel get() {
    return newInstance(organizationUseCaseProvider.get(), fixtureUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static TeamFixtureViewModel_Factory create(
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<FixtureUseCase> fixtureUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TeamFixtureViewModel_Factory(organizationUseCaseProvider, fixtureUseCaseProvider, savedStateHandleProvider);
  }

  // Parameter order mirrors the view model's constructor; the two use cases have distinct types,
  // so swapping them here would not compile.
  public static TeamFixtureViewModel newInstance(OrganizationUseCase organizationUseCase,
      FixtureUseCase fixtureUseCase, SavedStateHandle savedStateHandle) {
    return new TeamFixtureViewModel(organizationUseCase, fixtureUseCase, savedStateHandle);
  }
}
