/*
 * Registers GoalsOfWeekViewModel with Hilt's view model lookup. BindsModule, installed in the
 * ViewModel component, maps the view model's class key to the concrete instance as a ViewModel.
 * KeyModule, installed in the activity-retained component, adds the same class key to the key set.
 */
package com.cyneria.ligtv.ui.fragment.goalsOfWweek;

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
    topLevelClass = GoalsOfWeekViewModel.class
)
public final class GoalsOfWeekViewModel_HiltModules {
  private GoalsOfWeekViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GoalsOfWeekViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GoalsOfWeekViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GoalsOfWeekViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; true is a marker value, and without this entry the class
      // key would be absent from the key set.
      return true;
    }
  }
}
