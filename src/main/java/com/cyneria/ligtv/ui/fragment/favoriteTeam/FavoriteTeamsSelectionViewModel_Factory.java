/*
 * Creates FavoriteTeamsSelectionViewModel objects from three providers: the configuration use
 * case, the favorite-team subscription use case and the app preferences gateway. get asks each
 * provider for one value, in that order, and passes them to newInstance, which forwards them in
 * the same order to the view model's constructor. create is the static way to build the factory,
 * and newInstance builds the view model from values already in hand.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import com.cyneria.ligtv.prefs.AppPreferencesGateway;
import com.cyneria.ligtv.usecase.ConfigUseCase;
import com.cyneria.ligtv.usecase.FavoriteTeamSubscriptionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamsSelectionViewModel_Factory implements Factory<FavoriteTeamsSelectionViewModel> {
  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<FavoriteTeamSubscriptionUseCase> subscriptionUseCaseProvider;

  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  public FavoriteTeamsSelectionViewModel_Factory(Provider<ConfigUseCase> configUseCaseProvider,
      Provider<FavoriteTeamSubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
  }

  @Override
  public FavoriteTeamsSelectionViewModel get() {
    // Arguments are evaluated left to right, so the config provider is queried first, and an
    // exception from it stops the other two from being queried.
    return newInstance(configUseCaseProvider.get(), subscriptionUseCaseProvider.get(), appPreferencesGatewayProvider.get());
  }

  public static FavoriteTeamsSelectionViewModel_Factory create(
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<FavoriteTeamSubscriptionUseCase> subscriptionUseCaseProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    return new FavoriteTeamsSelectionViewModel_Factory(configUseCaseProvider, subscriptionUseCaseProvider, appPreferencesGatewayProvider);
  }

  public static FavoriteTeamsSelectionViewModel newInstance(ConfigUseCase configUseCase,
      FavoriteTeamSubscriptionUseCase subscriptionUseCase,
      AppPreferencesGateway appPreferencesGateway) {
    // No caching here; each call builds a new view model.
    return new FavoriteTeamsSelectionViewModel(configUseCase, subscriptionUseCase, appPreferencesGateway);
  }
}
