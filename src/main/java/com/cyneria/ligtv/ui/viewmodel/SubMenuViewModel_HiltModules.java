/*
 * Registers SubMenuViewModel through two modules installed in ActivityRetainedComponent.
 * BindsModule binds the view model into the HiltViewModelMap-qualified ViewModel map. KeyModule
 * adds true to the HiltViewModelMap.KeySet map. Both use SubMenuViewModel.class as the key, so
 * each map gets one entry for the class.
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
    topLevelClass = SubMenuViewModel.class
)
public final class SubMenuViewModel_HiltModules {
  /**
   * The private constructor means the outer class is never instantiated; only its nested modules
   * are used.
   */
  private SubMenuViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubMenuViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // The key is the same class as in BindsModule, pairing this boolean with the bound view model.
    @Provides
    @IntoMap
    @LazyClassKey(SubMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
