/*
 * Registers AuthorViewModel with Hilt's view model lookup in two parts. BindsModule, installed in
 * the ViewModel component, maps the AuthorViewModel class key to the injected instance. KeyModule,
 * installed in the activity-retained component, adds the same class key to the key set.
 */
package com.cyneria.ligtv.ui.fragment.author;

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

// Hilt modules that register AuthorViewModel in the view model map.
@OriginatingElement(
    topLevelClass = AuthorViewModel.class
)
public final class AuthorViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated; only its nested
   * modules are used.
   */
  private AuthorViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AuthorViewModel.class)
    public abstract ViewModel binds(AuthorViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AuthorViewModel.class)
    public static boolean provide() {
      // The boolean carries no meaning beyond marking the class key as present in the set.
      return true;
    }
  }
}
