/*
 * Fills the analyticsHelper field of a TeamStandingFragment. injectMembers takes one helper from
 * the provider passed at construction and forwards it to the static injectAnalyticsHelper, which
 * sets the field on the given instance.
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
public final class TeamStandingFragment_MembersInjector implements MembersInjector<TeamStandingFragment> {
  // Read once per injectMembers call, so the field receives whatever the provider yields at
  // injection time.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TeamStandingFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TeamStandingFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TeamStandingFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TeamStandingFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStandingFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TeamStandingFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // A plain field write, which requires the fragment's analyticsHelper field to be accessible
    // from this package.
    instance.analyticsHelper = analyticsHelper;
  }
}
