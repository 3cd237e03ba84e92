/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which a
 * TeamVideosFragment receives its field injections.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeamVideosFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TeamVideosFragment_GeneratedInjector {
  void injectTeamVideosFragment(TeamVideosFragment teamVideosFragment);
}
