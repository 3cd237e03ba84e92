/*
 * Hilt entry point installed in the fragment component, whose single method the generated
 * component uses to inject a LeaguesPageFragment's dependencies.
 */
package com.cyneria.ligtv.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = LeaguesPageFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LeaguesPageFragment_GeneratedInjector {
   void injectLeaguesPageFragment(LeaguesPageFragment _leaguesPageFragment);
}
