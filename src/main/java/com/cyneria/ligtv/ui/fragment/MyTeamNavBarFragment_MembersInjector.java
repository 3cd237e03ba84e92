/*
 * Fills two fields on a MyTeamNavBarFragment that already exists: an IAnalyticsHelper and an
 * AppPreferencesGateway, taken from Providers held since construction. injectMembers draws one
 * value from each Provider and passes it to the matching static setter. The setters also let a
 * caller assign values directly, without any Provider.
 */
package com.cyneria.ligtv.ui.fragment;

import com.cyneria.ligtv.IAnalyticsHelper;
import com.cyneria.ligtv.prefs.AppPreferencesGateway;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTeamNavBarFragment_MembersInjector implements MembersInjector<MyTeamNavBarFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  public MyTeamNavBarFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
  }

  public static MembersInjector<MyTeamNavBarFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    return new MyTeamNavBarFragment_MembersInjector(analyticsHelperProvider, appPreferencesGatewayProvider);
  }

  @Override
  public void injectMembers(MyTeamNavBarFragment instance) {
    // The analytics helper is assigned before the preferences gateway, and each get runs at this
    // point. If the second Provider throws, the fragment keeps only the analytics field.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectAppPreferencesGateway(instance, appPreferencesGatewayProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.MyTeamNavBarFragment.analyticsHelper")
  public static void injectAnalyticsHelper(MyTeamNavBarFragment instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  // Writes the field with no null check, so a null gateway passed here is stored as it is.
  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.MyTeamNavBarFragment.appPreferencesGateway")
  public static void injectAppPreferencesGateway(MyTeamNavBarFragment instance,
      AppPreferencesGateway appPreferencesGateway) {
    instance.appPreferencesGateway = appPreferencesGateway;
  }
}
