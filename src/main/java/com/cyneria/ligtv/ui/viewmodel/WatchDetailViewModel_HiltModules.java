/*
 * Registers WatchDetailViewModel through two modules installed in ActivityRetainedComponent.
 * BindsModule binds the view model into the ViewModel map qualified by HiltViewModelMap. KeyModule
 * stores true under the same class key in the HiltViewModelMap.KeySet map.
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
    topLevelClass = WatchDetailViewModel.class
)
public final class WatchDetailViewModel_HiltModules {
  /**
   * The private constructor prevents instantiation; this class only groups the nested modules.
   */
  private WatchDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WatchDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WatchDetailViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // The key matches the one in BindsModule. Changing one key without the other would leave the
    // two maps with entries for different classes.
    @Provides
    @IntoMap
    @LazyClassKey(WatchDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
