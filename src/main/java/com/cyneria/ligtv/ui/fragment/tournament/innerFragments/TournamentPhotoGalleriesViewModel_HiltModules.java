/*
 * Makes TournamentPhotoGalleriesViewModel reachable through Hilt's view model lookup. BindsModule
 * binds it into the ViewModel map under its class key inside ViewModelComponent. KeyModule records
 * the same class key in a key set inside ActivityRetainedComponent, and because both use the same
 * LazyClassKey, the set and the map agree.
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
    topLevelClass = TournamentPhotoGalleriesViewModel.class
)
public final class TournamentPhotoGalleriesViewModel_HiltModules {
  private TournamentPhotoGalleriesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TournamentPhotoGalleriesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TournamentPhotoGalleriesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TournamentPhotoGalleriesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant true; the entry exists to place the class key in the set.
      return true;
    }
  }
}
