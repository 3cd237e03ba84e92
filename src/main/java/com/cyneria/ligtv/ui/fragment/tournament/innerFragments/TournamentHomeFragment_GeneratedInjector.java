/*
 * Declares a Hilt entry point in FragmentComponent that lets the component fill the injected
 * fields of a TournamentHomeFragment passed to it.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TournamentHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TournamentHomeFragment_GeneratedInjector {
  void injectTournamentHomeFragment(TournamentHomeFragment tournamentHomeFragment);
}
