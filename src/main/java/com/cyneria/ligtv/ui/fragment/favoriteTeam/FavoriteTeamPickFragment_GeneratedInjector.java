/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects the pick fragment's fields.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Ties this entry point to the fragment class it serves.
 */
@OriginatingElement(
    topLevelClass = FavoriteTeamPickFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FavoriteTeamPickFragment_GeneratedInjector {
  void injectFavoriteTeamPickFragment(FavoriteTeamPickFragment favoriteTeamPickFragment);
}
