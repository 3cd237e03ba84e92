/*
 * Fills two fields of a FavoriteTeamsFragment, the analytics helper and the preferences gateway,
 * from providers captured at construction. injectMembers queries each provider once per call,
 * analytics first and then preferences, and hands each result to a static setter that assigns the
 * field directly. The static setters can also be called on their own to set just one field.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import com.cyneria.ligtv.IAnalyticsHelper;
import com.cyneria.ligtv.prefs.AppPreferencesGateway;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamsFragment_MembersInjector implements MembersInjector<FavoriteTeamsFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Read after the analytics provider in injectMembers, so an exception here leaves the analytics
   * field already set.
   */
  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  public FavoriteTeamsFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
  }

  public static MembersInjector<FavoriteTeamsFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    return new FavoriteTeamsFragment_MembersInjector(analyticsHelperProvider, appPreferencesGatewayProvider);
  }

  @Override
  public void injectMembers(FavoriteTeamsFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectAppPreferencesGateway(instance, appPreferencesGatewayProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsFragment.analyticsHelper")
  public static void injectAnalyticsHelper(FavoriteTeamsFragment instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsFragment.appPreferencesGateway")
  public static void injectAppPreferencesGateway(FavoriteTeamsFragment instance,
      AppPreferencesGateway appPreferencesGateway) {
    // Assigns without checks; the field must stay non-private for this to compile.
    instance.appPreferencesGateway = appPreferencesGateway;
  }
}
