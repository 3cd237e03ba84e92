/*
 * Sets SplashMyTeam's analyticsHelper and appPreferencesGateway fields from two providers held
 * since construction. injectMembers pulls one value from each provider per call and gives it to
 * the matching static setter, which assigns the field directly, so both fields must be reachable
 * from this package. Either setter may be used by itself to replace one field.
 */
package com.cyneria.ligtv.ui.fragment.myteam;

import com.cyneria.ligtv.IAnalyticsHelper;
import com.cyneria.ligtv.prefs.AppPreferencesGateway;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashMyTeam_MembersInjector implements MembersInjector<SplashMyTeam> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  public SplashMyTeam_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
  }

  public static MembersInjector<SplashMyTeam> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    return new SplashMyTeam_MembersInjector(analyticsHelperProvider, appPreferencesGatewayProvider);
  }

  @Override
  public void injectMembers(SplashMyTeam instance) {
    // Providers are queried on each injection, so injecting twice may give different objects
    // depending on their binding.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectAppPreferencesGateway(instance, appPreferencesGatewayProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.myteam.SplashMyTeam.analyticsHelper")
  public static void injectAnalyticsHelper(SplashMyTeam instance, IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.myteam.SplashMyTeam.appPreferencesGateway")
  public static void injectAppPreferencesGateway(SplashMyTeam instance,
      AppPreferencesGateway appPreferencesGateway) {
    // Stores the value without a null check.
    instance.appPreferencesGateway = appPreferencesGateway;
  }
}
