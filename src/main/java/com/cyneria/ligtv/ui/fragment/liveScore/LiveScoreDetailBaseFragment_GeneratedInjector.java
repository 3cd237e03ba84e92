/*
 * Declares the entry point, installed in the fragment component, whose single method fills the
 * injected fields of a LiveScoreDetailBaseFragment.
 */
package com.cyneria.ligtv.ui.fragment.liveScore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveScoreDetailBaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveScoreDetailBaseFragment_GeneratedInjector {
  void injectLiveScoreDetailBaseFragment(LiveScoreDetailBaseFragment liveScoreDetailBaseFragment);
}
