/*
 * Hilt entry point installed in FragmentComponent; the fragment's component implements it, so
 * Hilt_CustomWebViewHolderFragment.inject can cast the component to this type and inject
 * CustomWebViewHolderFragment.
 */
package com.cyneria.ligtv.ui.fragment.customWebViewHolder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomWebViewHolderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomWebViewHolderFragment_GeneratedInjector {
  void injectCustomWebViewHolderFragment(
      CustomWebViewHolderFragment customWebViewHolderFragment);
}
