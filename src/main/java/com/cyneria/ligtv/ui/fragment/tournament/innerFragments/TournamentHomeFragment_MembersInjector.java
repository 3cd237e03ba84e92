/*
 * Fills TournamentHomeFragment's analytics helper. injectMembers takes an IAnalyticsHelper from
 * the provider given at construction and passes it, with the fragment, to the static
 * injectAnalyticsHelper, which assigns the field.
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
public final class TournamentHomeFragment_MembersInjector implements MembersInjector<TournamentHomeFragment> {
  // Resolved on each injectMembers call rather than at construction, so the provider decides
  // whether fragments share one helper.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TournamentHomeFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TournamentHomeFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TournamentHomeFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TournamentHomeFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentHomeFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TournamentHomeFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // A plain field assignment, so the field needs at least package visibility. A null helper is
    // stored as given.
    instance.analyticsHelper = analyticsHelper;
  }
}
