/*
 * Injects the analytics helper into a SingleTournamentFragment. injectMembers takes a value from
 * the provider and hands it to a static method that assigns the fragment's analyticsHelper field
 * directly, with no reflection involved, so the field has to be reachable from this package.
 */
package com.cyneria.ligtv.ui.fragment.singleTournamet;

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
public final class SingleTournamentFragment_MembersInjector implements MembersInjector<SingleTournamentFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public SingleTournamentFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<SingleTournamentFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new SingleTournamentFragment_MembersInjector(analyticsHelperProvider);
  }

  // Reads the provider on every call, so whether different fragments share one helper depends on
  // how that provider is scoped.
  @Override
  public void injectMembers(SingleTournamentFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  // Overwrites any value already in the field; the annotation records which field this method
  // writes.
  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.singleTournamet.SingleTournamentFragment.analyticsHelper")
  public static void injectAnalyticsHelper(SingleTournamentFragment instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
