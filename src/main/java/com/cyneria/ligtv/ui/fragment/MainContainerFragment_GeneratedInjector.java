/*
 * Hilt entry point installed in the fragment component, whose single method the generated
 * component uses to inject a MainContainerFragment's dependencies.
 */
package com.cyneria.ligtv.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = MainContainerFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MainContainerFragment_GeneratedInjector {
   void injectMainContainerFragment(MainContainerFragment _mainContainerFragment);
}
