/*
 * Declares the Hilt entry point that lets the fragment component inject a
 * LiveScoreExprerssionFragment; the annotations install it in FragmentComponent and tie it to that
 * fragment class.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LiveScoreExprerssionFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveScoreExprerssionFragment_GeneratedInjector {
  void injectLiveScoreExprerssionFragment(LiveScoreExprerssionFragment liveScoreExprerssionFragment);
}
