/*
 * Fills the injected field of a GoalsFragment, its analytics helper. The value is taken from a
 * stored Provider at the moment injectMembers runs, not when the injector is built.
 */
package com.cyneria.ligtv.ui.fragment.goals;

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
public final class GoalsFragment_MembersInjector implements MembersInjector<GoalsFragment> {
  // The provider is kept rather than a value, so each injection gets whatever the provider returns
  // at that time, according to its binding's scoping.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public GoalsFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<GoalsFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new GoalsFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(GoalsFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  // Assigns the field directly, so GoalsFragment.analyticsHelper must stay non-private and
  // reachable from this package; code that already has a helper can call this without a provider.
  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.goals.GoalsFragment.analyticsHelper")
  public static void injectAnalyticsHelper(GoalsFragment instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
