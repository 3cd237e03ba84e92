/*
 * Declares the fragment-component entry point through which Hilt injects a FavoriteTeamsFragment's
 * fields; the class reference ties it to that fragment.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoriteTeamsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FavoriteTeamsFragment_GeneratedInjector {
  void injectFavoriteTeamsFragment(FavoriteTeamsFragment favoriteTeamsFragment);
}
