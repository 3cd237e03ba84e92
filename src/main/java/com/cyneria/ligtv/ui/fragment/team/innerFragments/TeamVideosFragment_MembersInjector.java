/*
 * Fills TeamVideosFragment's injected field. injectMembers takes one IAnalyticsHelper from the
 * stored provider and writes it through injectAnalyticsHelper. create is the static way to build
 * the injector from that provider.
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
public final class TeamVideosFragment_MembersInjector implements MembersInjector<TeamVideosFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TeamVideosFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TeamVideosFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TeamVideosFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TeamVideosFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice can assign a
    // different helper unless the provider returns a shared one.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamVideosFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TeamVideosFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // This is a direct field write, so analyticsHelper must be non-private and is set only after
    // the fragment has been constructed.
    instance.analyticsHelper = analyticsHelper;
  }
}
