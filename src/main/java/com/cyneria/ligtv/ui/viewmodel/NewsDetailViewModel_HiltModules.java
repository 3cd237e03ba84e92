/*
 * Adds NewsDetailViewModel to two maps from modules installed in ActivityRetainedComponent.
 * BindsModule maps the class key to the view model under the HiltViewModelMap qualifier. KeyModule
 * maps the same class key to true under HiltViewModelMap.KeySet.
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
    topLevelClass = NewsDetailViewModel.class
)
public final class NewsDetailViewModel_HiltModules {
  /**
   * The private constructor stops the outer class from being instantiated; it only groups the
   * nested modules.
   */
  private NewsDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsDetailViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // The same LazyClassKey as in BindsModule ties this boolean entry to the bound view model
    // class.
    @Provides
    @IntoMap
    @LazyClassKey(NewsDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
