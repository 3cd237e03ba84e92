/*
 * Registers the view model with Hilt through two modules. BindsModule adds it to the view model
 * map in ViewModelComponent, keyed by its class. KeyModule adds the same class key to a key set in
 * ActivityRetainedComponent, which lets Hilt's view model factory decide whether it handles a
 * class before it builds a ViewModelComponent.
 */
package com.cyneria.ligtv.ui.fragment.customWebViewHolder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CustomWebViewHolderViewModel.class
)
public final class CustomWebViewHolderViewModel_HiltModules {
  private CustomWebViewHolderViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CustomWebViewHolderViewModel.class)
    public abstract ViewModel binds(CustomWebViewHolderViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CustomWebViewHolderViewModel.class)
    public static boolean provide() {
      // Only the map key matters for the key set; the boolean value carries no information.
      return true;
    }
  }
}
