/*
 * Declares a Hilt entry point installed in FragmentComponent. Through it the fragment component
 * exposes a method that fills the injected fields of a TournamentFixtureFragment instance it is
 * given.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TournamentFixtureFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TournamentFixtureFragment_GeneratedInjector {
  void injectTournamentFixtureFragment(TournamentFixtureFragment tournamentFixtureFragment);
}
