/*
 * Registers MyTeamViewModel with Hilt's view model lookup in two parts. BindsModule, in the view
 * model component, maps the class key to the instance typed as ViewModel; KeyModule, in the
 * activity-retained component, adds the same class key to the key set. Both use LazyClassKey, so
 * the class is named as a key rather than loaded.
 */
package com.cyneria.ligtv.ui.fragment.myteam;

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
    topLevelClass = MyTeamViewModel.class
)
public final class MyTeamViewModel_HiltModules {
  @InstallIn(
      ViewModelComponent.class
  )
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(MyTeamViewModel.class)
    @IntoMap
    @HiltViewModelMap
    @Binds
    public abstract ViewModel binds(MyTeamViewModel vm);
  }

  @InstallIn(
      ActivityRetainedComponent.class
  )
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyTeamViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no data of its own; the entry exists to place the class key in the
      // set.
      return true;
    }
  }

  private MyTeamViewModel_HiltModules() {
  }
}
