/*
 * Hilt entry point installed in FragmentComponent. The fragment component implements
 * injectWatchBaseFragmentFragment to fill the injected fields of a given WatchBaseFragmentFragment
 * instance.
 */
package com.cyneria.ligtv.ui.fragment.watch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WatchBaseFragmentFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WatchBaseFragmentFragment_GeneratedInjector {
  void injectWatchBaseFragmentFragment(WatchBaseFragmentFragment watchBaseFragmentFragment);
}
