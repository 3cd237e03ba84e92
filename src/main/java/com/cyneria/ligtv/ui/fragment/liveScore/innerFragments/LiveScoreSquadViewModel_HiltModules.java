/*
 * Pair of Hilt modules that register LiveScoreSquadViewModel. One binds the instance into the
 * view-model map inside the ViewModel component, and the other adds the class key to the key set
 * at activity-retained scope.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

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
    topLevelClass = LiveScoreSquadViewModel.class
)
public final class LiveScoreSquadViewModel_HiltModules {
  private LiveScoreSquadViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no code of its own. Dagger uses the injected LiveScoreSquadViewModel itself as
     * the map value, under a class key that is loaded lazily.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LiveScoreSquadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LiveScoreSquadViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LiveScoreSquadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map value is a constant; what marks the view model is the presence of its class key in
      // the key set.
      return true;
    }
  }
}
