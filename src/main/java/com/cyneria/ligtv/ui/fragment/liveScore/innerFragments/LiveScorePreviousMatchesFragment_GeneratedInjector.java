/*
 * Declares the Hilt entry point through which FragmentComponent injects a
 * LiveScorePreviousMatchesFragment, bound to that fragment class by its annotations.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LiveScorePreviousMatchesFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveScorePreviousMatchesFragment_GeneratedInjector {
  void injectLiveScorePreviousMatchesFragment(LiveScorePreviousMatchesFragment liveScorePreviousMatchesFragment);
}
