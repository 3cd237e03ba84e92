/*
 * Sets the analyticsHelper field of LiveScoreDetailBaseFragment from a provider held since
 * construction. injectMembers takes the value from that provider, then delegates to the static
 * setter, which callers can also use directly.
 */
package com.cyneria.ligtv.ui.fragment.liveScore;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LiveScoreDetailBaseFragment_MembersInjector implements MembersInjector<LiveScoreDetailBaseFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public LiveScoreDetailBaseFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<LiveScoreDetailBaseFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new LiveScoreDetailBaseFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(LiveScoreDetailBaseFragment instance) {
    // Takes a value from the provider on each call; whether that is a new object depends on how
    // IAnalyticsHelper is bound.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseFragment.analyticsHelper")
  public static void injectAnalyticsHelper(LiveScoreDetailBaseFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Assigns the field directly, so analyticsHelper in the fragment must stay visible to this
    // package.
    instance.analyticsHelper = analyticsHelper;
  }
}
