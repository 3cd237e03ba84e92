/*
 * Makes FavoriteTeamsSelectionViewModel resolvable through Hilt. BindsModule, installed in the
 * ViewModel component, puts it into the view-model map, and KeyModule, installed in the
 * activity-retained component, marks its class in the key set with a constant true.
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
    topLevelClass = FavoriteTeamsSelectionViewModel.class
)
public final class FavoriteTeamsSelectionViewModel_HiltModules {
  private FavoriteTeamsSelectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteTeamsSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteTeamsSelectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The private constructor means the module is used only through its static method.
     */
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteTeamsSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
