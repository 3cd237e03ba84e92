/*
 * Declares a Hilt entry point in the fragment component. Its one method injects the fields of a
 * TournamentBaseFragment, and the generated component implements it.
 */
package com.cyneria.ligtv.ui.fragment.tournament;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TournamentBaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TournamentBaseFragment_GeneratedInjector {
  void injectTournamentBaseFragment(TournamentBaseFragment tournamentBaseFragment);
}
