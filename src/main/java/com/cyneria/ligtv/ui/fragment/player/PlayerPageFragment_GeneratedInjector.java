/*
 * Hilt entry point, installed in the fragment component, through which that component injects the
 * dependencies of a PlayerPageFragment.
 */
package com.cyneria.ligtv.ui.fragment.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayerPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayerPageFragment_GeneratedInjector {
  void injectPlayerPageFragment(PlayerPageFragment playerPageFragment);
}
