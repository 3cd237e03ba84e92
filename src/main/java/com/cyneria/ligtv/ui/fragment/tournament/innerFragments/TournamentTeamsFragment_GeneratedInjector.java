/*
 * Declares the entry point through which the fragment component injects a TournamentTeamsFragment,
 * tying injection to that fragment's own component.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TournamentTeamsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TournamentTeamsFragment_GeneratedInjector {
  void injectTournamentTeamsFragment(TournamentTeamsFragment tournamentTeamsFragment);
}
