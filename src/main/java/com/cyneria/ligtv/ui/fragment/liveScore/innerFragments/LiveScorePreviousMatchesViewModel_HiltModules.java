/*
 * Registers LiveScorePreviousMatchesViewModel with Hilt's view model lookup in two parts.
 * BindsModule binds the instance as a ViewModel into the map in ViewModelComponent. KeyModule puts
 * its class key into the key set in ActivityRetainedComponent. The two parts share one lazy class
 * key, so a change to one needs the same change in the other.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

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
    topLevelClass = LiveScorePreviousMatchesViewModel.class
)
public final class LiveScorePreviousMatchesViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, since this class only groups the modules.
   */
  private LiveScorePreviousMatchesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LiveScorePreviousMatchesViewModel.class)
    public abstract ViewModel binds(LiveScorePreviousMatchesViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LiveScorePreviousMatchesViewModel.class)
    public static boolean provide() {
      // The value is unused beyond marking the key as present, so it is a constant true.
      return true;
    }
  }
}
