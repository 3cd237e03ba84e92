/*
 * Sets the analytics helper field on a pick fragment. The injector holds a provider, and each
 * injectMembers call asks it for an instance and writes that instance straight into the fragment's
 * field.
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
public final class FavoriteTeamPickFragment_MembersInjector implements MembersInjector<FavoriteTeamPickFragment> {
  /**
   * Queried on every injectMembers call, so the scope of its binding decides whether fragments
   * share one helper.
   */
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public FavoriteTeamPickFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<FavoriteTeamPickFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new FavoriteTeamPickFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(FavoriteTeamPickFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamPickFragment.analyticsHelper")
  public static void injectAnalyticsHelper(FavoriteTeamPickFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // The field must stay non-private for this direct assignment to compile.
    instance.analyticsHelper = analyticsHelper;
  }
}
