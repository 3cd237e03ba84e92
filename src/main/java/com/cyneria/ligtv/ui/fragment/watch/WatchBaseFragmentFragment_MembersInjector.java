/*
 * Fills the fragment's analyticsHelper field from a Dagger Provider. injectMembers asks the
 * provider for a value and hands it to the static injectAnalyticsHelper, which assigns the field
 * directly. The field must therefore stay accessible from this package.
 */
package com.cyneria.ligtv.ui.fragment.watch;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WatchBaseFragmentFragment_MembersInjector implements MembersInjector<WatchBaseFragmentFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public WatchBaseFragmentFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<WatchBaseFragmentFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new WatchBaseFragmentFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(WatchBaseFragmentFragment instance) {
    // The provider is queried on every injection. Whether fragments share one helper depends on
    // the scope of the IAnalyticsHelper binding.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.watch.WatchBaseFragmentFragment.analyticsHelper")
  public static void injectAnalyticsHelper(WatchBaseFragmentFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Plain assignment that replaces any earlier value of the field.
    instance.analyticsHelper = analyticsHelper;
  }
}
