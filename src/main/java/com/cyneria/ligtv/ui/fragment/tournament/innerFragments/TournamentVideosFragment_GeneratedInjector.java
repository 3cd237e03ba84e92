/*
 * Declares the entry point the fragment component uses to inject a TournamentVideosFragment,
 * scoping that injection to the fragment's component.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TournamentVideosFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TournamentVideosFragment_GeneratedInjector {
  void injectTournamentVideosFragment(TournamentVideosFragment tournamentVideosFragment);
}
