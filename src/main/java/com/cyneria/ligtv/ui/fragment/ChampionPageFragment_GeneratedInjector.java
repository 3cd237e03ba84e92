/*
 * Hilt entry point installed in the fragment component, whose single method the generated
 * component uses to inject a ChampionPageFragment's dependencies.
 */
package com.cyneria.ligtv.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = ChampionPageFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ChampionPageFragment_GeneratedInjector {
   void injectChampionPageFragment(ChampionPageFragment _championPageFragment);
}
