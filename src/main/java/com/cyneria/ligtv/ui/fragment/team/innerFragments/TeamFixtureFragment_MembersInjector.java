/*
 * Fills the analyticsHelper field of a TeamFixtureFragment. injectMembers takes one value from the
 * held provider and passes it to the static injectAnalyticsHelper, which assigns the field
 * directly on the instance.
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
public final class TeamFixtureFragment_MembersInjector implements MembersInjector<TeamFixtureFragment> {
  // injectMembers asks this provider once per call, so each injected fragment gets whatever
  // instance the provider returns at that moment.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TeamFixtureFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TeamFixtureFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TeamFixtureFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TeamFixtureFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamFixtureFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TeamFixtureFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // This is a plain field write, so the fragment's analyticsHelper field must not be private for
    // this to compile.
    instance.analyticsHelper = analyticsHelper;
  }
}
