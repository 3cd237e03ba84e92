/*
 * Hilt's fragment component implements this entry point; a caller casts the component to it and
 * calls the method to fill the fragment's @Inject fields, as inject() does with the other injector
 * types.
 */
package com.cyneria.ligtv.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares, in Hilt's FragmentComponent, the method that injects MyTeamRedirectFragment's fields.
 */
@OriginatingElement(
    topLevelClass = MyTeamRedirectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyTeamRedirectFragment_GeneratedInjector {
  void injectMyTeamRedirectFragment(MyTeamRedirectFragment myTeamRedirectFragment);
}
