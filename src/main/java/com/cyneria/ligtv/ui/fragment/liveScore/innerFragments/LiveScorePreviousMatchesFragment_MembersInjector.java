/*
 * Fills the analyticsHelper field of a LiveScorePreviousMatchesFragment from a stored Provider of
 * IAnalyticsHelper. The create method wraps the provider in a new injector. Each injectMembers
 * call pulls one helper and passes it to the static setter, which writes the field directly.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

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
public final class LiveScorePreviousMatchesFragment_MembersInjector implements MembersInjector<LiveScorePreviousMatchesFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public LiveScorePreviousMatchesFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<LiveScorePreviousMatchesFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new LiveScorePreviousMatchesFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(LiveScorePreviousMatchesFragment instance) {
    // The provider is called again for each fragment, so any sharing of one helper comes from its
    // binding scope.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScorePreviousMatchesFragment.analyticsHelper")
  public static void injectAnalyticsHelper(LiveScorePreviousMatchesFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // The field is written directly, so it must stay reachable from this same-package class.
    instance.analyticsHelper = analyticsHelper;
  }
}
