/*
 * Fills the analyticsHelper field of a TeamStatisticsFragment. injectMembers fetches the helper
 * from the provider it was built with and hands it to the static injectAnalyticsHelper, which
 * assigns it to the fragment.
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
public final class TeamStatisticsFragment_MembersInjector implements MembersInjector<TeamStatisticsFragment> {
  // Asked once on each injectMembers call rather than when this object is constructed, so nothing
  // is resolved until injection.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TeamStatisticsFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TeamStatisticsFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TeamStatisticsFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TeamStatisticsFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStatisticsFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TeamStatisticsFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Writes the field directly, so analyticsHelper in TeamStatisticsFragment must be accessible
    // from this package.
    instance.analyticsHelper = analyticsHelper;
  }
}
