/*
 * Hilt entry point, installed in the fragment component, that accepts a MyTeamSelectionFragment so
 * its annotated fields can be filled in.
 */
package com.cyneria.ligtv.ui.fragment.myteam;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyTeamSelectionFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MyTeamSelectionFragment_GeneratedInjector {
  void injectMyTeamSelectionFragment(MyTeamSelectionFragment plugins);
}
