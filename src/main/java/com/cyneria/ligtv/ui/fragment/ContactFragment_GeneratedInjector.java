/*
 * Hilt entry point installed in the fragment component, whose single method is used to inject a
 * ContactFragment's dependencies.
 */
package com.cyneria.ligtv.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = ContactFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ContactFragment_GeneratedInjector {
   void injectContactFragment(ContactFragment _contactFragment);
}
