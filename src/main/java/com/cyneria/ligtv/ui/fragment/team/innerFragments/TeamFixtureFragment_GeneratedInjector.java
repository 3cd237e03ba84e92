/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * fills the injected fields of a TeamFixtureFragment.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeamFixtureFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TeamFixtureFragment_GeneratedInjector {
  /**
   * Injected fields stay unset until this runs for the given fragment.
   */
  void injectTeamFixtureFragment(TeamFixtureFragment teamFixtureFragment);
}
