/*
 * Builds GoalsViewModel instances for the dependency graph. The factory holds four providers: the
 * page, organization and goals use cases and a SavedStateHandle. Each get asks every provider for
 * a value and passes the four values to the view model's constructor. create only wraps the
 * providers in a new factory, while newInstance builds a view model from values already resolved.
 */
package com.cyneria.ligtv.ui.fragment.goals;

import androidx.lifecycle.SavedStateHandle;

import com.cyneria.ligtv.usecase.GoalsPageUseCase;
import com.cyneria.ligtv.usecase.GoalsUseCase;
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
public final class GoalsViewModel_Factory implements Factory<GoalsViewModel> {
  // Providers are stored instead of values, so nothing resolves until get is called, and each get
  // may receive new or shared instances depending on each binding's scope.
  private final Provider<GoalsPageUseCase> goalsPageUseCaseProvider;

  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  private final Provider<GoalsUseCase> goalsUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GoalsViewModel_Factory(Provider<GoalsPageUseCase> goalsPageUseCaseProvider,
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<GoalsUseCase> goalsUseCaseProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.goalsPageUseCaseProvider = goalsPageUseCaseProvider;
    this.organizationUseCaseProvider = organizationUseCaseProvider;
    this.goalsUseCaseProvider = goalsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GoalsViewModel get() {
    // Values are requested in the constructor's parameter order, and each call returns a new
    // GoalsViewModel.
    return newInstance(goalsPageUseCaseProvider.get(), organizationUseCaseProvider.get(), goalsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static GoalsViewModel_Factory create(
      Provider<GoalsPageUseCase> goalsPageUseCaseProvider,
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<GoalsUseCase> goalsUseCaseProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GoalsViewModel_Factory(goalsPageUseCaseProvider, organizationUseCaseProvider, goalsUseCaseProvider, savedStateHandleProvider);
  }

  // Argument order must match GoalsViewModel's constructor; any change to that signature has to be
  // mirrored here and in the factory's providers.
  public static GoalsViewModel newInstance(GoalsPageUseCase goalsPageUseCase,
      OrganizationUseCase organizationUseCase, GoalsUseCase goalsUseCase,
      SavedStateHandle savedStateHandle) {
    return new GoalsViewModel(goalsPageUseCase, organizationUseCase, goalsUseCase, savedStateHandle);
  }
}
