/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * SubMenuFragment instance has its injectable fields filled.
 */
package com.cyneria.ligtv.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SubMenuFragment.class
)
public interface SubMenuFragment_GeneratedInjector {
  void injectSubMenuFragment(SubMenuFragment subMenuFragment);
}
