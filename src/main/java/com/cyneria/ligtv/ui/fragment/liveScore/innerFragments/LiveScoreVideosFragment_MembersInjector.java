/*
 * Fills the analytics helper of a LiveScoreVideosFragment. The injector is built around a
 * provider, and each injectMembers call takes a value from that provider and writes it to the
 * fragment's analyticsHelper field.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveScoreVideosFragment_MembersInjector implements MembersInjector<LiveScoreVideosFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public LiveScoreVideosFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<LiveScoreVideosFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new LiveScoreVideosFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(LiveScoreVideosFragment instance) {
    // The provider is queried on every injection rather than once, so repeated injections can
    // receive different helpers if the provider is unscoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  // The annotation records the target field for Dagger, and the static method lets injection
  // happen without an injector instance.
  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreVideosFragment.analyticsHelper")
  public static void injectAnalyticsHelper(LiveScoreVideosFragment instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
