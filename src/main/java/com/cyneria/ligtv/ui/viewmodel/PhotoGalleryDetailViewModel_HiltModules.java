/*
 * Makes PhotoGalleryDetailViewModel available through two ActivityRetainedComponent modules.
 * BindsModule places the view model in the ViewModel map qualified by HiltViewModelMap. KeyModule
 * places true in the HiltViewModelMap.KeySet map. Both entries are keyed by
 * PhotoGalleryDetailViewModel.class, so the two maps line up on the same class.
 */
package com.cyneria.ligtv.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PhotoGalleryDetailViewModel.class
)
public final class PhotoGalleryDetailViewModel_HiltModules {
  /**
   * The private constructor prevents instances; the class exists only to hold the nested modules.
   */
  private PhotoGalleryDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhotoGalleryDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhotoGalleryDetailViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // This method has no parameters and returns the constant true. The map entry it creates is
    // fixed for this class key.
    @Provides
    @IntoMap
    @LazyClassKey(PhotoGalleryDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
