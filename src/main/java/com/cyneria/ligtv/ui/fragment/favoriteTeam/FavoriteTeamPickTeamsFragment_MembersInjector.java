/*
 * Injects the analytics helper into a FavoriteTeamPickTeamsFragment. create or the constructor
 * stores a provider, and injectMembers fetches one helper from it per call and assigns it to the
 * fragment's field through the static helper.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamPickTeamsFragment_MembersInjector implements MembersInjector<FavoriteTeamPickTeamsFragment> {
  /**
   * The provider is asked once per injected instance, so sharing depends on the binding's scope.
   */
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public FavoriteTeamPickTeamsFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<FavoriteTeamPickTeamsFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new FavoriteTeamPickTeamsFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(FavoriteTeamPickTeamsFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamPickTeamsFragment.analyticsHelper")
  public static void injectAnalyticsHelper(FavoriteTeamPickTeamsFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Plain field assignment with no null check, so whatever the provider returns is stored as is.
    instance.analyticsHelper = analyticsHelper;
  }
}
