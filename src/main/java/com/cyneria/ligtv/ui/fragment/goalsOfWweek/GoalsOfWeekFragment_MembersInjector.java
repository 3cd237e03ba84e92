/*
 * Injects a GoalsOfWeekFragment's analytics helper field. Each time injectMembers runs, the value
 * is taken from the stored Provider.
 */
package com.cyneria.ligtv.ui.fragment.goalsOfWweek;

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
public final class GoalsOfWeekFragment_MembersInjector implements MembersInjector<GoalsOfWeekFragment> {
  // Kept as a provider rather than a value, so the helper is resolved per injection and follows
  // whatever scoping its binding has.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public GoalsOfWeekFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<GoalsOfWeekFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new GoalsOfWeekFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(GoalsOfWeekFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  // Assigns the field directly, which requires GoalsOfWeekFragment.analyticsHelper to be
  // non-private and reachable from this package; callers holding a resolved helper can use it
  // without a provider.
  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.goalsOfWweek.GoalsOfWeekFragment.analyticsHelper")
  public static void injectAnalyticsHelper(GoalsOfWeekFragment instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
