/*
 * Dagger members injector that supplies FavoriteTeamsSplashFragment with its
 * AppPreferencesGateway. create wraps a provider, and injectMembers pulls a gateway from it and
 * assigns the fragment's appPreferencesGateway field through the static
 * injectAppPreferencesGateway.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash;

import com.cyneria.ligtv.prefs.AppPreferencesGateway;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamsSplashFragment_MembersInjector implements MembersInjector<FavoriteTeamsSplashFragment> {
    /**
     * Read only inside injectMembers, once per call; which gateway instance it returns depends on
     * how the gateway is bound.
     */
    private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

    public FavoriteTeamsSplashFragment_MembersInjector(Provider<AppPreferencesGateway> provider) {
        this.appPreferencesGatewayProvider = provider;
    }

    public static MembersInjector<FavoriteTeamsSplashFragment> create(Provider<AppPreferencesGateway> provider) {
        return new FavoriteTeamsSplashFragment_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamsSplashFragment.appPreferencesGateway")
    public static void injectAppPreferencesGateway(FavoriteTeamsSplashFragment favoriteTeamsSplashFragment, AppPreferencesGateway appPreferencesGateway) {
        // Plain field assignment, so any earlier gateway is replaced, and the field must be
        // reachable from this package.
        favoriteTeamsSplashFragment.appPreferencesGateway = appPreferencesGateway;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FavoriteTeamsSplashFragment favoriteTeamsSplashFragment) {
        injectAppPreferencesGateway(favoriteTeamsSplashFragment, this.appPreferencesGatewayProvider.get());
    }
}
