/*
 * Hilt entry point installed in the fragment component; its single method lets the component
 * inject the fields of a given FavoriteTeamsSplashFragment.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FavoriteTeamsSplashFragment.class
)
@GeneratedEntryPoint
public interface FavoriteTeamsSplashFragment_GeneratedInjector {
    void injectFavoriteTeamsSplashFragment(FavoriteTeamsSplashFragment favoriteTeamsSplashFragment);
}
