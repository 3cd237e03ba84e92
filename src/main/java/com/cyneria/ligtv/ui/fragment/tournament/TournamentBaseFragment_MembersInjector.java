/*
 * Fills TournamentBaseFragment's analyticsHelper field from a Provider. create wraps the provider.
 * injectMembers asks the provider for a value on each call and assigns it through the static
 * injectAnalyticsHelper. That method writes the field directly, so the field must stay visible to
 * this package.
 */
package com.cyneria.ligtv.ui.fragment.tournament;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TournamentBaseFragment_MembersInjector implements MembersInjector<TournamentBaseFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TournamentBaseFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TournamentBaseFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TournamentBaseFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TournamentBaseFragment instance) {
    // One get() per injection, so whether fragments share a helper depends on the provider's
    // scope.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TournamentBaseFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Replaces any value the field already held.
    instance.analyticsHelper = analyticsHelper;
  }
}
