/*
 * Registers LiveScoreDetailBaseViewModel with the Hilt view model machinery through two nested
 * modules. One binds the instance into a ViewModel map in the view model component. The other puts
 * its class key into a key set in the singleton component. The private constructors keep the
 * holder and modules from being instantiated.
 */
package com.cyneria.ligtv.ui.fragment.liveScore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = LiveScoreDetailBaseViewModel.class
)
public final class LiveScoreDetailBaseViewModel_HiltModules {
  private LiveScoreDetailBaseViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LiveScoreDetailBaseViewModel.class)
    public abstract ViewModel binds(LiveScoreDetailBaseViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LiveScoreDetailBaseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
