/*
 * Declares the Hilt entry point installed in FragmentComponent. The component implements
 * injectMyTeamNavBarFragment to fill the injected fields of a MyTeamNavBarFragment.
 */
package com.cyneria.ligtv.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyTeamNavBarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyTeamNavBarFragment_GeneratedInjector {
  void injectMyTeamNavBarFragment(MyTeamNavBarFragment myTeamNavBarFragment);
}
