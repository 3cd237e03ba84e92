/*
 * Hilt entry point in the fragment component whose single method lets that component inject the
 * dependencies that SingleTournamentFragment declares.
 */
package com.cyneria.ligtv.ui.fragment.singleTournamet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SingleTournamentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SingleTournamentFragment_GeneratedInjector {
  void injectSingleTournamentFragment(SingleTournamentFragment singleTournamentFragment);
}
