/*
 * Hilt entry point installed in the fragment component, whose single method the generated
 * component uses to inject a BottomSelectionFragment's dependencies.
 */
package com.cyneria.ligtv.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = BottomSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface BottomSelectionFragment_GeneratedInjector {
   void injectBottomSelectionFragment(BottomSelectionFragment _bottomSelectionFragment);
}
