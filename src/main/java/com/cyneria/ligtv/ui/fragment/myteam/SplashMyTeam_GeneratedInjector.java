/*
 * Hilt entry point, installed in the fragment component, that receives a SplashMyTeam so its
 * injected fields can be set.
 */
package com.cyneria.ligtv.ui.fragment.myteam;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashMyTeam.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SplashMyTeam_GeneratedInjector {
  void injectSplashMyTeam(SplashMyTeam plugins);
}
