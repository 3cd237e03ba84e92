/*
 * Declares a Hilt entry point in FragmentComponent through which the component injects the fields
 * of a TournamentPhotoGalleriesFragment it receives.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TournamentPhotoGalleriesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TournamentPhotoGalleriesFragment_GeneratedInjector {
  void injectTournamentPhotoGalleriesFragment(
      TournamentPhotoGalleriesFragment tournamentPhotoGalleriesFragment);
}
