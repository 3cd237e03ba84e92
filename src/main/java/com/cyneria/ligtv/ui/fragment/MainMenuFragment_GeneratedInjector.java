/*
 * Hilt entry point installed in the fragment component, whose single method is used to inject a
 * MainMenuFragment's dependencies.
 */
package com.cyneria.ligtv.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = MainMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MainMenuFragment_GeneratedInjector {
   void injectMainMenuFragment(MainMenuFragment _mainMenuFragment);
}
