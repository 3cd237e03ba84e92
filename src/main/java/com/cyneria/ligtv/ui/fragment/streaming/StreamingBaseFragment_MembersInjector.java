/*
 * Sets the analytics helper on a StreamingBaseFragment. create wraps a provider, and injectMembers
 * asks that provider for a value and hands it to the static setter. The setter writes the
 * fragment's analyticsHelper field directly, so the field must be reachable from this package.
 */
package com.cyneria.ligtv.ui.fragment.streaming;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StreamingBaseFragment_MembersInjector implements MembersInjector<StreamingBaseFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public StreamingBaseFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<StreamingBaseFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new StreamingBaseFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(StreamingBaseFragment instance) {
    // The provider is queried on every injection, so whether fragments share one helper depends on
    // how the provider is bound, not on this class.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.streaming.StreamingBaseFragment.analyticsHelper")
  public static void injectAnalyticsHelper(StreamingBaseFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // No null check is made, so whatever the provider returned is stored as it is.
    instance.analyticsHelper = analyticsHelper;
  }
}
