/*
 * Hilt entry point installed in the fragment component, whose single method lets that component
 * inject the fields of a FavoriteTeamsSplashEmpty instance.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FavoriteTeamsSplashEmpty.class
)
@GeneratedEntryPoint
public interface FavoriteTeamsSplashEmpty_GeneratedInjector {
    void injectFavoriteTeamsSplashEmpty(FavoriteTeamsSplashEmpty favoriteTeamsSplashEmpty);
}
