/*
 * Supplies TournamentStandingFragment's analytics helper. injectMembers gets an IAnalyticsHelper
 * from the provider passed at construction and hands it to the static injectAnalyticsHelper, which
 * assigns the fragment's field.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TournamentStandingFragment_MembersInjector implements MembersInjector<TournamentStandingFragment> {
  // Not resolved until injectMembers runs, so each injection asks the provider anew.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TournamentStandingFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TournamentStandingFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TournamentStandingFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TournamentStandingFragment instance) {
    // Repeating this on one fragment overwrites the earlier helper with the provider's current
    // result.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStandingFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TournamentStandingFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // A plain assignment, so the field must be reachable from this package. A null helper is
    // stored unchanged.
    instance.analyticsHelper = analyticsHelper;
  }
}
