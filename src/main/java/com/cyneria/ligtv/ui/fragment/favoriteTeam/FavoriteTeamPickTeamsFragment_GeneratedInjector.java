/*
 * Declares the fragment-component entry point through which Hilt injects the fields of a
 * FavoriteTeamPickTeamsFragment.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoriteTeamPickTeamsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FavoriteTeamPickTeamsFragment_GeneratedInjector {
  // The fragment component implements this method to fill the given fragment's injected fields.
  void injectFavoriteTeamPickTeamsFragment(
      FavoriteTeamPickTeamsFragment favoriteTeamPickTeamsFragment);
}
