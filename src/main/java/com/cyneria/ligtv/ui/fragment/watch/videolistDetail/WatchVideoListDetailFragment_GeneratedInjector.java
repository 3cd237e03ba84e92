/*
 * Hilt entry point installed in FragmentComponent. The fragment component implements
 * injectWatchVideoListDetailFragment to fill the injected fields of a given
 * WatchVideoListDetailFragment instance.
 */
package com.cyneria.ligtv.ui.fragment.watch.videolistDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WatchVideoListDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WatchVideoListDetailFragment_GeneratedInjector {
  void injectWatchVideoListDetailFragment(WatchVideoListDetailFragment watchVideoListDetailFragment);
}
