/*
 * Registers TournamentFixtureViewModel with Hilt's view model lookup in two parts. BindsModule
 * puts the view model into the ViewModel map under its class key within ViewModelComponent.
 * KeyModule adds the same class key to a key set within ActivityRetainedComponent.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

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
    topLevelClass = TournamentFixtureViewModel.class
)
public final class TournamentFixtureViewModel_HiltModules {
  private TournamentFixtureViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TournamentFixtureViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TournamentFixtureViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TournamentFixtureViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; the entry exists so that the class key appears in the key set.
      return true;
    }
  }
}
