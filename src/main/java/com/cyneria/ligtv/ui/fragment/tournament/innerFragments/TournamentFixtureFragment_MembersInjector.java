/*
 * Sets the analytics helper field of a TournamentFixtureFragment. injectMembers pulls one
 * IAnalyticsHelper from the stored provider and hands it, with the fragment, to the static
 * injectAnalyticsHelper, which assigns the field directly.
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
public final class TournamentFixtureFragment_MembersInjector implements MembersInjector<TournamentFixtureFragment> {
  // Asked once per injectMembers call, so each injected fragment gets whatever instance the
  // provider returns at that moment.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TournamentFixtureFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TournamentFixtureFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TournamentFixtureFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TournamentFixtureFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentFixtureFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TournamentFixtureFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Writes the field directly, so the fragment's field cannot be private. The method is static,
    // so a caller can inject a helper without any provider.
    instance.analyticsHelper = analyticsHelper;
  }
}
