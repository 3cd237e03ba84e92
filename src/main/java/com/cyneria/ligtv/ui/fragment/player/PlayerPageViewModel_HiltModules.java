/*
 * Holds the two Hilt modules that register PlayerPageViewModel. One binds the view model into a
 * map of ViewModel instances keyed by class, and the other adds the same class key to Hilt's set
 * of view model keys.
 */
package com.cyneria.ligtv.ui.fragment.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PlayerPageViewModel.class
)
public final class PlayerPageViewModel_HiltModules {
  private PlayerPageViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses a binding rather than a provider method, so the map entry is the PlayerPageViewModel
     * instance Dagger already knows how to build.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlayerPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayerPageViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map key matters here; the value true just fills the entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PlayerPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
