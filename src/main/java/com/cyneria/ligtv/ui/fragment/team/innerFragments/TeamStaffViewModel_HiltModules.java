/*
 * Registers TeamStaffViewModel with Hilt's view model lookup. BindsModule, in the view-model
 * component, maps its class to the instance as a ViewModel. KeyModule, in the activity-retained
 * component, adds the same class key to a key set with the value true.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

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
    topLevelClass = TeamStaffViewModel.class
)
public final class TeamStaffViewModel_HiltModules {
  /**
   * Only a container for the two modules; it is never instantiated.
   */
  private TeamStaffViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TeamStaffViewModel.class)
    public abstract ViewModel binds(TeamStaffViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TeamStaffViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
