/*
 * Declares TeamVideosViewModel to Hilt through two modules in ViewModelComponent. BindsModule maps
 * the view model's class key to the concrete instance, typed as ViewModel. KeyModule contributes
 * that same class key to the HiltViewModelMap key set. Both containers and the outer class have
 * private constructors, so only their bindings are used.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TeamVideosViewModel.class
)
public final class TeamVideosViewModel_HiltModules {
  private TeamVideosViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamVideosViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeamVideosViewModel vm);
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamVideosViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true. The class key, not the value, is what this entry adds to the key set.
      return true;
    }
  }
}
