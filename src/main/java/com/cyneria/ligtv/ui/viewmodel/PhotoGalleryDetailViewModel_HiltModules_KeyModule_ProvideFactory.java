/*
 * Provides the PhotoGalleryDetailViewModel key-set value as a Factory<Boolean>. get() calls
 * provide(), which defers to PhotoGalleryDetailViewModel_HiltModules.KeyModule.provide() and
 * returns true. create() gives back a shared instance from InstanceHolder.
 */
package com.cyneria.ligtv.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhotoGalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhotoGalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return PhotoGalleryDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when InstanceHolder is initialized, so repeated create() calls return
   * the same factory.
   */
  public static final class InstanceHolder {
    private static final PhotoGalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoGalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    public static PhotoGalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
