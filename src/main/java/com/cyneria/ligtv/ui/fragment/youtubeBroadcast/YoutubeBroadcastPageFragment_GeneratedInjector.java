/*
 * Hilt entry point, installed in the fragment component, through which that component injects
 * dependencies into a YoutubeBroadcastPageFragment.
 */
package com.cyneria.ligtv.ui.fragment.youtubeBroadcast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YoutubeBroadcastPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YoutubeBroadcastPageFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members.
   */
  void injectYoutubeBroadcastPageFragment(YoutubeBroadcastPageFragment youtubeBroadcastPageFragment);
}
