/*
 * Injects the analytics helper into TournamentPhotoGalleriesFragment. injectMembers fetches an
 * IAnalyticsHelper from its provider and delegates to the static injectAnalyticsHelper, which sets
 * the fragment's field directly.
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
public final class TournamentPhotoGalleriesFragment_MembersInjector implements MembersInjector<TournamentPhotoGalleriesFragment> {
  // Kept unresolved until injection, so building this injector does not create a helper.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public TournamentPhotoGalleriesFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TournamentPhotoGalleriesFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new TournamentPhotoGalleriesFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TournamentPhotoGalleriesFragment instance) {
    // Calling this again on the same fragment replaces its helper with a fresh result from the
    // provider.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentPhotoGalleriesFragment.analyticsHelper")
  public static void injectAnalyticsHelper(TournamentPhotoGalleriesFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // A direct field write, so the field must be visible from this package.
    instance.analyticsHelper = analyticsHelper;
  }
}
