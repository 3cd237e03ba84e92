/*
 * Declares the Hilt entry point used by FragmentComponent to inject a
 * LiveScoreMatchSummaryFragment, linked to that fragment class by its annotations.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LiveScoreMatchSummaryFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveScoreMatchSummaryFragment_GeneratedInjector {
  void injectLiveScoreMatchSummaryFragment(LiveScoreMatchSummaryFragment liveScoreMatchSummaryFragment);
}
