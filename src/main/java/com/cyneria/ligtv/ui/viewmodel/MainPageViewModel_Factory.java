/*
 * Builds MainPageViewModel objects. The factory stores a provider of MainPageUseCase, and each
 * get() asks that provider for a use case and passes it to newInstance(), which calls the
 * constructor directly.
 */
package com.cyneria.ligtv.ui.viewmodel;

import com.cyneria.ligtv.usecase.MainPageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainPageViewModel_Factory implements Factory<MainPageViewModel> {
  /**
   * This provider is queried inside get(), not in the constructor. A use case is fetched only when
   * a view model is requested, and it is fetched again on each request.
   */
  private final Provider<MainPageUseCase> mainPageUseCaseProvider;

  public MainPageViewModel_Factory(Provider<MainPageUseCase> mainPageUseCaseProvider) {
    this.mainPageUseCaseProvider = mainPageUseCaseProvider;
  }

  @Override
  public MainPageViewModel get() {
    return newInstance(mainPageUseCaseProvider.get());
  }

  public static MainPageViewModel_Factory create(
      Provider<MainPageUseCase> mainPageUseCaseProvider) {
    return new MainPageViewModel_Factory(mainPageUseCaseProvider);
  }

  public static MainPageViewModel newInstance(MainPageUseCase mainPageUseCase) {
    return new MainPageViewModel(mainPageUseCase);
  }
}
