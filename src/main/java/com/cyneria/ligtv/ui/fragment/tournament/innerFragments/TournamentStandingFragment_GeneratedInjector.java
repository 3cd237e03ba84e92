/*
 * Declares a Hilt entry point in FragmentComponent so that the component can fill the injected
 * fields of a given TournamentStandingFragment.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TournamentStandingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TournamentStandingFragment_GeneratedInjector {
  void injectTournamentStandingFragment(TournamentStandingFragment tournamentStandingFragment);
}
