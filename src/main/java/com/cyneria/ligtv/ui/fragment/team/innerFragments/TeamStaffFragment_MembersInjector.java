/*
 * Fills the analyticsHelper field of a TeamStaffFragment. injectMembers obtains the helper from
 * the stored provider and hands it to the static injectAnalyticsHelper, which writes it into the
 * fragment.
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
public final class TeamStaffFragment_MembersInjector implements MembersInjector<TeamStaffFragment> {
  // Consulted once per injectMembers call, never at construction time.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TeamStaffFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TeamStaffFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TeamStaffFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TeamStaffFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStaffFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TeamStaffFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Direct assignment, so the target field cannot be private in TeamStaffFragment.
    instance.analyticsHelper = analyticsHelper;
  }
}
