/*
 * Hilt entry point, installed in the fragment component, through which a MyTeamFragment instance
 * is handed over to receive its injected fields.
 */
package com.cyneria.ligtv.ui.fragment.myteam;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyTeamFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MyTeamFragment_GeneratedInjector {
  void injectMyTeamFragment(MyTeamFragment plugins);
}
