/*
 * Hilt entry point installed in the fragment component. The component implements this interface,
 * and calling its single method fills the injected fields of a LiveScoreSquadFragment.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LiveScoreSquadFragment.class
)
public interface LiveScoreSquadFragment_GeneratedInjector {
  void injectLiveScoreSquadFragment(LiveScoreSquadFragment liveScoreSquadFragment);
}
