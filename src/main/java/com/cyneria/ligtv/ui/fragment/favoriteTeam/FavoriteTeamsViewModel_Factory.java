/*
 * Builds FavoriteTeamsViewModel instances from three providers held for the factory's lifetime:
 * the favorite-team use case, the subscription use case and the preferences gateway. Each get call
 * pulls one value from each provider in that order and hands them to newInstance, which passes
 * them unchanged to the constructor, so every call produces a separate view model.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import com.cyneria.ligtv.prefs.AppPreferencesGateway;
import com.cyneria.ligtv.usecase.FavoriteTeamSubscriptionUseCase;
import com.cyneria.ligtv.usecase.FavoriteTeamUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamsViewModel_Factory implements Factory<FavoriteTeamsViewModel> {
  private final Provider<FavoriteTeamUseCase> favoriteTeamUseCaseProvider;

  /**
   * Same use-case type that the selection view model's factory takes; whether both receive one
   * shared object depends on the binding's scope.
   */
  private final Provider<FavoriteTeamSubscriptionUseCase> subscriptionUseCaseProvider;

  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  public FavoriteTeamsViewModel_Factory(Provider<FavoriteTeamUseCase> favoriteTeamUseCaseProvider,
      Provider<FavoriteTeamSubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    this.favoriteTeamUseCaseProvider = favoriteTeamUseCaseProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
  }

  @Override
  public FavoriteTeamsViewModel get() {
    // Left-to-right evaluation queries the favorite-team provider first; if it throws, the other
    // two are never asked.
    return newInstance(favoriteTeamUseCaseProvider.get(), subscriptionUseCaseProvider.get(), appPreferencesGatewayProvider.get());
  }

  public static FavoriteTeamsViewModel_Factory create(
      Provider<FavoriteTeamUseCase> favoriteTeamUseCaseProvider,
      Provider<FavoriteTeamSubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    return new FavoriteTeamsViewModel_Factory(favoriteTeamUseCaseProvider, subscriptionUseCaseProvider, appPreferencesGatewayProvider);
  }

  public static FavoriteTeamsViewModel newInstance(FavoriteTeamUseCase favoriteTeamUseCase,
      FavoriteTeamSubscriptionUseCase subscriptionUseCase,
      AppPreferencesGateway appPreferencesGateway) {
    return new FavoriteTeamsViewModel(favoriteTeamUseCase, subscriptionUseCase, appPreferencesGateway);
  }
}
