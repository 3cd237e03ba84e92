/*
 * Sets the analytics helper on a TeamBaseFragment. create wraps a provider, and injectMembers asks
 * that provider for a value and passes it to the static setter. The setter writes the fragment's
 * analyticsHelper field directly, so that field must be reachable from this package.
 */
package com.cyneria.ligtv.ui.fragment.team;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamBaseFragment_MembersInjector implements MembersInjector<TeamBaseFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TeamBaseFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TeamBaseFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TeamBaseFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TeamBaseFragment instance) {
    // The provider is queried on each injection, so whether fragments share one helper depends on
    // how the provider is bound.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.team.TeamBaseFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TeamBaseFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Whatever the provider returned, null included, is stored without a check.
    instance.analyticsHelper = analyticsHelper;
  }
}
