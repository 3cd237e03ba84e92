/*
 * Registers MainPageViewModel through two modules installed in ActivityRetainedComponent.
 * BindsModule binds the view model into the ViewModel map qualified by HiltViewModelMap. KeyModule
 * puts true into the map qualified by HiltViewModelMap.KeySet. Both entries use
 * MainPageViewModel.class as their key.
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
    topLevelClass = MainPageViewModel.class
)
public final class MainPageViewModel_HiltModules {
  /**
   * The private constructor keeps this outer holder of the two nested modules from being
   * instantiated elsewhere.
   */
  private MainPageViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainPageViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // The key matches the one in BindsModule, so the boolean map and the ViewModel map hold
    // entries for the same class.
    @Provides
    @IntoMap
    @LazyClassKey(MainPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
