/*
 * Registers TournamentBaseViewModel with Hilt through two modules that cannot be instantiated.
 * BindsModule, in the view model component, binds the view model into the Hilt view model map
 * under a lazy class key. KeyModule, in the activity-retained component, adds the same class key
 * to the key set with value true. Both use the same key, so a rename must change both annotations.
 */
package com.cyneria.ligtv.ui.fragment.tournament;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TournamentBaseViewModel.class
)
public final class TournamentBaseViewModel_HiltModules {
  private TournamentBaseViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TournamentBaseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TournamentBaseViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TournamentBaseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the entry's value. The set is built from the key that this method
      // adds.
      return true;
    }
  }
}
