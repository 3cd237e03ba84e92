/*
 * Declares the Hilt entry point in the fragment component that the component uses to fill a
 * TeamHomeFragment's injected fields.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeamHomeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TeamHomeFragment_GeneratedInjector {
  /**
   * The fragment's injected fields are unset until this is called.
   */
  void injectTeamHomeFragment(TeamHomeFragment teamHomeFragment);
}
