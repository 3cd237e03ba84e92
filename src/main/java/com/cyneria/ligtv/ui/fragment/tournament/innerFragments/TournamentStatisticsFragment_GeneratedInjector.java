/*
 * Declares a Hilt entry point in FragmentComponent through which the component injects the fields
 * of a TournamentStatisticsFragment handed to it.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TournamentStatisticsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TournamentStatisticsFragment_GeneratedInjector {
  void injectTournamentStatisticsFragment(
      TournamentStatisticsFragment tournamentStatisticsFragment);
}
