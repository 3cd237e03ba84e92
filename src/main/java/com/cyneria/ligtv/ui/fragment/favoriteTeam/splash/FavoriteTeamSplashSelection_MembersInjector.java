/*
 * Dagger members injector for FavoriteTeamSplashSelection. injectMembers obtains an
 * IAnalyticsHelper from the wrapped provider and stores it in the fragment's analyticsHelper field
 * through the static injectAnalyticsHelper, which can also be called on its own.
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
public final class FavoriteTeamSplashSelection_MembersInjector implements MembersInjector<FavoriteTeamSplashSelection> {
    /**
     * Asked for a value on every injectMembers call, so injecting twice calls get twice.
     */
    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    public FavoriteTeamSplashSelection_MembersInjector(Provider<IAnalyticsHelper> provider) {
        this.analyticsHelperProvider = provider;
    }

    public static MembersInjector<FavoriteTeamSplashSelection> create(Provider<IAnalyticsHelper> provider) {
        return new FavoriteTeamSplashSelection_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamSplashSelection.analyticsHelper")
    public static void injectAnalyticsHelper(FavoriteTeamSplashSelection favoriteTeamSplashSelection, IAnalyticsHelper iAnalyticsHelper) {
        // Assigns directly and replaces whatever the field held; a null helper is stored as is.
        favoriteTeamSplashSelection.analyticsHelper = iAnalyticsHelper;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FavoriteTeamSplashSelection favoriteTeamSplashSelection) {
        injectAnalyticsHelper(favoriteTeamSplashSelection, this.analyticsHelperProvider.get());
    }
}
