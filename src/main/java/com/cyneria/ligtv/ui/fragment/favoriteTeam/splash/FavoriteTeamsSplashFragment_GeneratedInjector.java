package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface FavoriteTeamsSplashFragment_GeneratedInjector {
    void injectFavoriteTeamsSplashFragment(FavoriteTeamsSplashFragment favoriteTeamsSplashFragment);
}
