/*
 * Registers FavoriteTeamsSelectionTeamsViewModel with Hilt's view-model lookup through two
 * modules. One binds the class into the view-model map of the ViewModel component, and the other
 * adds its class key to a key set in the activity-retained component. Both use the same lazy class
 * key.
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
    topLevelClass = FavoriteTeamsSelectionTeamsViewModel.class
)
public final class FavoriteTeamsSelectionTeamsViewModel_HiltModules {
  private FavoriteTeamsSelectionTeamsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteTeamsSelectionTeamsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteTeamsSelectionTeamsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteTeamsSelectionTeamsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
