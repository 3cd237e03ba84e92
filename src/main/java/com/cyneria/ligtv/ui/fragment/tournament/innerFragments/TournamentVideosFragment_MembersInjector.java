/*
 * Injects the analyticsHelper field of a TournamentVideosFragment. The stored Provider of
 * IAnalyticsHelper is resolved inside injectMembers on each call. The value then goes through the
 * static injectAnalyticsHelper, which can also be called directly with a helper obtained
 * elsewhere.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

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
public final class TournamentVideosFragment_MembersInjector implements MembersInjector<TournamentVideosFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TournamentVideosFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TournamentVideosFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TournamentVideosFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TournamentVideosFragment instance) {
    // Resolving the provider per call means the helper's sharing across fragments is decided by
    // the provider's scope, not here.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentVideosFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TournamentVideosFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // The write comes from outside the fragment class within the same package, which requires the
    // field to be at least package-visible.
    instance.analyticsHelper = analyticsHelper;
  }
}
