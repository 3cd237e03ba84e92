/*
 * Registers FavoriteTeamsViewModel with Hilt in two places. BindsModule adds it to the view-model
 * map of the ViewModel component, and KeyModule adds its class key, with the value true, to the
 * key set of the activity-retained component.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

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
    topLevelClass = FavoriteTeamsViewModel.class
)
public final class FavoriteTeamsViewModel_HiltModules {
  private FavoriteTeamsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteTeamsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteTeamsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteTeamsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
