/*
 * Registers GoalsViewModel with Hilt's view model lookup in two parts. BindsModule, in the
 * ViewModel component, binds the concrete view model as a ViewModel under its class key.
 * KeyModule, in the activity-retained component, adds that same class key to the key set with a
 * true marker.
 */
package com.cyneria.ligtv.ui.fragment.goals;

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
    topLevelClass = GoalsViewModel.class
)
public final class GoalsViewModel_HiltModules {
  private GoalsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GoalsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GoalsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GoalsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning of its own; only the key's presence in the set matters.
      return true;
    }
  }
}
