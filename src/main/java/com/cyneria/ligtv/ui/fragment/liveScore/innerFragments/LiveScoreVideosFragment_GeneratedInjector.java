/*
 * Hilt entry point for the fragment component. The component implements it, and its one method
 * fills the injected fields of a given LiveScoreVideosFragment.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LiveScoreVideosFragment.class
)
public interface LiveScoreVideosFragment_GeneratedInjector {
  void injectLiveScoreVideosFragment(LiveScoreVideosFragment liveScoreVideosFragment);
}
