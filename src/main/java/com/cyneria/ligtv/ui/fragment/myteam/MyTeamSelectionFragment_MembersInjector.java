/*
 * Injects MyTeamSelectionFragment's two fields, analyticsHelper and appPreferencesGateway, from
 * providers stored by the constructor or by create. injectMembers reads each provider once and
 * hands the value to a static setter that writes the field straight on the instance. The setters
 * are public and static, so a single field can be set without the rest.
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
public final class MyTeamSelectionFragment_MembersInjector implements MembersInjector<MyTeamSelectionFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  public MyTeamSelectionFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
  }

  public static MembersInjector<MyTeamSelectionFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    return new MyTeamSelectionFragment_MembersInjector(analyticsHelperProvider, appPreferencesGatewayProvider);
  }

  @Override
  public void injectMembers(MyTeamSelectionFragment instance) {
    // Analytics is set first, then preferences; neither setter reads the other field, so the order
    // has no effect on the result.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectAppPreferencesGateway(instance, appPreferencesGatewayProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.myteam.MyTeamSelectionFragment.analyticsHelper")
  public static void injectAnalyticsHelper(MyTeamSelectionFragment instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.myteam.MyTeamSelectionFragment.appPreferencesGateway")
  public static void injectAppPreferencesGateway(MyTeamSelectionFragment instance,
      AppPreferencesGateway appPreferencesGateway) {
    // Direct field write; a null value is stored as is.
    instance.appPreferencesGateway = appPreferencesGateway;
  }
}
