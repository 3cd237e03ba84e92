/*
 * Dagger members injector that fills the analyticsHelper field of a
 * FavoriteTeamSplashSelectionTeamsFragment. create wraps a provider, and injectMembers asks that
 * provider for an IAnalyticsHelper on each call and writes it through the static
 * injectAnalyticsHelper.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamSplashSelectionTeamsFragment_MembersInjector implements MembersInjector<FavoriteTeamSplashSelectionTeamsFragment> {
    /**
     * Queried once per injectMembers call; whether it returns a shared or a new helper depends on
     * the provider's binding.
     */
    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    public FavoriteTeamSplashSelectionTeamsFragment_MembersInjector(Provider<IAnalyticsHelper> provider) {
        this.analyticsHelperProvider = provider;
    }

    public static MembersInjector<FavoriteTeamSplashSelectionTeamsFragment> create(Provider<IAnalyticsHelper> provider) {
        return new FavoriteTeamSplashSelectionTeamsFragment_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamSplashSelectionTeamsFragment.analyticsHelper")
    public static void injectAnalyticsHelper(FavoriteTeamSplashSelectionTeamsFragment favoriteTeamSplashSelectionTeamsFragment, IAnalyticsHelper iAnalyticsHelper) {
        // Writes the field directly, so analyticsHelper must be visible from this package, and any
        // earlier value is overwritten.
        favoriteTeamSplashSelectionTeamsFragment.analyticsHelper = iAnalyticsHelper;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FavoriteTeamSplashSelectionTeamsFragment favoriteTeamSplashSelectionTeamsFragment) {
        injectAnalyticsHelper(favoriteTeamSplashSelectionTeamsFragment, this.analyticsHelperProvider.get());
    }
}
