/*
 * Declares the Hilt entry point in the fragment component for injecting a TeamStaffFragment's
 * fields.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeamStaffFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TeamStaffFragment_GeneratedInjector {
  /**
   * Must be invoked before the fragment reads any injected field.
   */
  void injectTeamStaffFragment(TeamStaffFragment teamStaffFragment);
}
