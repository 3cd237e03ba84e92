/*
 * Fills MyTeamFragment's analyticsHelper and appPreferencesGateway fields from two providers held
 * since construction. injectMembers takes one value from each provider per call and passes it to
 * the matching static setter, which assigns the field directly, so both fields must stay visible
 * to this package. The static setters can also be called on their own to set a single field.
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
public final class MyTeamFragment_MembersInjector implements MembersInjector<MyTeamFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  public MyTeamFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
  }

  public static MembersInjector<MyTeamFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    return new MyTeamFragment_MembersInjector(analyticsHelperProvider, appPreferencesGatewayProvider);
  }

  @Override
  public void injectMembers(MyTeamFragment instance) {
    // Each call asks the providers again; whether that yields a fresh or shared object depends on
    // how each type is bound.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectAppPreferencesGateway(instance, appPreferencesGatewayProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.myteam.MyTeamFragment.analyticsHelper")
  public static void injectAnalyticsHelper(MyTeamFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Plain assignment with no null check, so a null argument leaves the field null.
    instance.analyticsHelper = analyticsHelper;
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.myteam.MyTeamFragment.appPreferencesGateway")
  public static void injectAppPreferencesGateway(MyTeamFragment instance,
      AppPreferencesGateway appPreferencesGateway) {
    instance.appPreferencesGateway = appPreferencesGateway;
  }
}
