/*
 * Dagger factory for LiveScorePageViewModel, built from a LiveUseCase and an
 * AppPreferencesGateway. The two providers are stored by create. Each get call draws one value
 * from each, live use case first, and passes them to newInstance, which calls the constructor.
 */
package com.cyneria.ligtv.ui.viewmodel;

import com.cyneria.ligtv.prefs.AppPreferencesGateway;
import com.cyneria.ligtv.usecase.LiveUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveScorePageViewModel_Factory implements Factory<LiveScorePageViewModel> {
  private final Provider<LiveUseCase> liveUseCaseProvider;

  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  public LiveScorePageViewModel_Factory(Provider<LiveUseCase> liveUseCaseProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    this.liveUseCaseProvider = liveUseCaseProvider;
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
  }

  @Override
  public LiveScorePageViewModel get() {
    // Providers are read on every call, so repeated calls yield distinct ViewModel instances.
    return newInstance(liveUseCaseProvider.get(), appPreferencesGatewayProvider.get());
  }

  public static LiveScorePageViewModel_Factory create(
      Provider<LiveUseCase> liveUseCaseProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    return new LiveScorePageViewModel_Factory(liveUseCaseProvider, appPreferencesGatewayProvider);
  }

  /**
   * Parameters follow the constructor's order, LiveUseCase then AppPreferencesGateway, and must
   * stay in step with it.
   */
  public static LiveScorePageViewModel newInstance(LiveUseCase liveUseCase,
      AppPreferencesGateway appPreferencesGateway) {
    return new LiveScorePageViewModel(liveUseCase, appPreferencesGateway);
  }
}
