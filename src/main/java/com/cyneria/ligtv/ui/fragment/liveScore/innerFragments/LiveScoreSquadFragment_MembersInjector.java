/*
 * Injects the analytics helper into a LiveScoreSquadFragment. Dagger builds this injector around a
 * provider, and each injectMembers call pulls a value from that provider and assigns it to the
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
public final class LiveScoreSquadFragment_MembersInjector implements MembersInjector<LiveScoreSquadFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public LiveScoreSquadFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<LiveScoreSquadFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new LiveScoreSquadFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(LiveScoreSquadFragment instance) {
    // The provider is asked once per injection, so whether separate fragments share one helper
    // depends on how that provider is scoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreSquadFragment.analyticsHelper")
  public static void injectAnalyticsHelper(LiveScoreSquadFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // This is a direct field write, so the fragment's analyticsHelper field has to be at least
    // package-visible for this to compile.
    instance.analyticsHelper = analyticsHelper;
  }
}
