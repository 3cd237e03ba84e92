/*
 * Sets the analyticsHelper field of a LiveScoreLineUpFragment from a Provider of IAnalyticsHelper.
 * The create method stores the provider in a new injector. Then injectMembers fetches a helper for
 * each fragment it is given and passes it to the static setter.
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
public final class LiveScoreLineUpFragment_MembersInjector implements MembersInjector<LiveScoreLineUpFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public LiveScoreLineUpFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<LiveScoreLineUpFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new LiveScoreLineUpFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(LiveScoreLineUpFragment instance) {
    // A new get on every call, so the sharing of helpers follows the provider's binding scope.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreLineUpFragment.analyticsHelper")
  public static void injectAnalyticsHelper(LiveScoreLineUpFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // The field is written directly, so it must stay visible to this class, which shares its
    // package.
    instance.analyticsHelper = analyticsHelper;
  }
}
