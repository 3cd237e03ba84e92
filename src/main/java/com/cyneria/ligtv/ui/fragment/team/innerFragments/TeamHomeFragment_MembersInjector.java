/*
 * Fills the analyticsHelper field of a TeamHomeFragment. injectMembers pulls one value from the
 * provider given at construction and forwards it to the static injectAnalyticsHelper, which does
 * the actual field assignment.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import com.cyneria.ligtv.IAnalyticsHelper;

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
public final class TeamHomeFragment_MembersInjector implements MembersInjector<TeamHomeFragment> {
  // Asked once for every injectMembers call; whether repeated calls share an instance depends on
  // the provider.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TeamHomeFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TeamHomeFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TeamHomeFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TeamHomeFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamHomeFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TeamHomeFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Assigns the field directly, which requires analyticsHelper to be visible within this
    // package.
    instance.analyticsHelper = analyticsHelper;
  }
}
