/*
 * Declares the Hilt entry point installed in FragmentComponent. That component implements
 * injectPhotoGalleryDetailFragment to fill the injected fields of the PhotoGalleryDetailFragment
 * passed to it.
 */
package com.cyneria.ligtv.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoGalleryDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhotoGalleryDetailFragment_GeneratedInjector {
  void injectPhotoGalleryDetailFragment(PhotoGalleryDetailFragment photoGalleryDetailFragment);
}
