/*
 * Registers TeamStatisticsViewModel with Hilt's view model lookup through two modules installed in
 * ViewModelComponent. BindsModule puts the view model into the ViewModel map under its class key.
 * KeyModule adds the same class key to the HiltViewModelMap key set. The outer class only holds
 * the two modules and has a private constructor.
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
    topLevelClass = TeamStatisticsViewModel.class
)
public final class TeamStatisticsViewModel_HiltModules {
  private TeamStatisticsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamStatisticsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeamStatisticsViewModel vm);
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamStatisticsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true. The entry's key, the view model class, is what this binding contributes.
      return true;
    }
  }
}
