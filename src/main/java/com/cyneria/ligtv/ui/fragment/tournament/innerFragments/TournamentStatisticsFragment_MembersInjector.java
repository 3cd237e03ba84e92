/*
 * Fills the analyticsHelper field of a TournamentStatisticsFragment for Dagger. The injector keeps
 * a Provider of IAnalyticsHelper, and injectMembers asks it for an instance on each call and
 * writes that into the fragment. The static injectAnalyticsHelper sets the field from a helper
 * that is already at hand.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TournamentStatisticsFragment_MembersInjector implements MembersInjector<TournamentStatisticsFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TournamentStatisticsFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TournamentStatisticsFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TournamentStatisticsFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TournamentStatisticsFragment instance) {
    // Each injection makes a fresh get call, so whether fragments share one helper depends on how
    // the provider is scoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStatisticsFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TournamentStatisticsFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // The field is assigned directly from another class, so it must stay non-private in the
    // fragment.
    instance.analyticsHelper = analyticsHelper;
  }
}
