/*
 * Injects the analyticsHelper field of a LiveScoreMatchSummaryFragment from a stored Provider of
 * IAnalyticsHelper. The create method wraps the provider in a new injector. Each injectMembers
 * call fetches a helper and passes it to the static setter, which assigns the field.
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
public final class LiveScoreMatchSummaryFragment_MembersInjector implements MembersInjector<LiveScoreMatchSummaryFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public LiveScoreMatchSummaryFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<LiveScoreMatchSummaryFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new LiveScoreMatchSummaryFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(LiveScoreMatchSummaryFragment instance) {
    // The provider is asked anew for each fragment, so whether helpers are shared depends on its
    // binding scope.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreMatchSummaryFragment.analyticsHelper")
  public static void injectAnalyticsHelper(LiveScoreMatchSummaryFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // A direct assignment, so the field has to stay non-private for this same-package class to
    // reach it.
    instance.analyticsHelper = analyticsHelper;
  }
}
