/*
 * Declares the Hilt entry point installed in FragmentComponent. That component implements
 * injectMainPageFragment to fill the injected fields of a MainPageFragment.
 */
package com.cyneria.ligtv.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainPageFragment_GeneratedInjector {
  void injectMainPageFragment(MainPageFragment mainPageFragment);
}
