/*
 * Sets the analyticsHelper field of a TournamentTeamsFragment during Dagger injection. A Provider
 * of IAnalyticsHelper is stored at construction. injectMembers resolves it once per call and
 * passes the result to the static injectAnalyticsHelper, which other code can also call with a
 * helper it already holds.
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
public final class TournamentTeamsFragment_MembersInjector implements MembersInjector<TournamentTeamsFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TournamentTeamsFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TournamentTeamsFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TournamentTeamsFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TournamentTeamsFragment instance) {
    // A new provider lookup happens on every injection, so reinjecting the same fragment may
    // replace its helper, depending on the provider's scope.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentTeamsFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TournamentTeamsFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // The assignment reaches into the fragment from another class in the same package, so the
    // field cannot be made private.
    instance.analyticsHelper = analyticsHelper;
  }
}
