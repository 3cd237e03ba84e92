/*
 * Builds TokenRepository instances from two dependencies, a TokenApi and an AppPreferencesGateway,
 * each drawn from its own provider when get() runs; unlike the other factories here, this one does
 * not depend on CyneriaApi.
 */
package com.cyneria.ligtv.repository;

import com.cyneria.ligtv.network.TokenApi;
import com.cyneria.ligtv.prefs.AppPreferencesGateway;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TokenRepository_Factory implements Factory<TokenRepository> {
  private final Provider<TokenApi> apiProvider;

  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  public TokenRepository_Factory(Provider<TokenApi> apiProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    this.apiProvider = apiProvider;
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
  }

  public static TokenRepository_Factory create(Provider<TokenApi> apiProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    return new TokenRepository_Factory(apiProvider, appPreferencesGatewayProvider);
  }

  public static TokenRepository newInstance(TokenApi api,
      AppPreferencesGateway appPreferencesGateway) {
    // Argument order matters: the API comes first and the preferences gateway second, matching the
    // TokenRepository constructor.
    return new TokenRepository(api, appPreferencesGateway);
  }

  @Override
  public TokenRepository get() {
    // Both providers are queried on every call, API first, so a new TokenRepository is made each
    // time from whatever each provider returns.
    return newInstance(apiProvider.get(), appPreferencesGatewayProvider.get());
  }
}
