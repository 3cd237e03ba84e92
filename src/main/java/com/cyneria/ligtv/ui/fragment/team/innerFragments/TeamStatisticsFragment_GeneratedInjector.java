/*
 * Declares the Hilt entry point in the fragment component through which a TeamStatisticsFragment
 * has its fields injected.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeamStatisticsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TeamStatisticsFragment_GeneratedInjector {
  /**
   * The fragment's injected fields stay empty until this is called for it.
   */
  void injectTeamStatisticsFragment(TeamStatisticsFragment teamStatisticsFragment);
}
