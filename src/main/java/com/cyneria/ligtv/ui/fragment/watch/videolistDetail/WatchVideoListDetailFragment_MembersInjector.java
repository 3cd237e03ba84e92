/*
 * Fills WatchVideoListDetailFragment's analyticsHelper field from a Dagger Provider. injectMembers
 * obtains a helper from the provider and passes it to the static injectAnalyticsHelper, which
 * assigns the field directly. The field must therefore stay accessible from this package.
 */
package com.cyneria.ligtv.ui.fragment.watch.videolistDetail;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WatchVideoListDetailFragment_MembersInjector implements MembersInjector<WatchVideoListDetailFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public WatchVideoListDetailFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<WatchVideoListDetailFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new WatchVideoListDetailFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(WatchVideoListDetailFragment instance) {
    // Queries the provider on every injection. Whether fragments share one helper depends on how
    // the IAnalyticsHelper binding is scoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.watch.videolistDetail.WatchVideoListDetailFragment.analyticsHelper")
  public static void injectAnalyticsHelper(WatchVideoListDetailFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Plain assignment that replaces any value the field already held.
    instance.analyticsHelper = analyticsHelper;
  }
}
