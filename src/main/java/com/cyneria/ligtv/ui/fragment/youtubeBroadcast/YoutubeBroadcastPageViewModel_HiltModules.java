/*
 * Registers YoutubeBroadcastPageViewModel with Hilt's ViewModel lookup through two map
 * contributions keyed by the same class. The singleton-scoped key module adds a key-set entry
 * marking the class as injectable. The activity-retained binds module maps that key to the
 * ViewModel instance itself, so both sides of the lookup agree on one key.
 */
package com.cyneria.ligtv.ui.fragment.youtubeBroadcast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = YoutubeBroadcastPageViewModel.class
)
public final class YoutubeBroadcastPageViewModel_HiltModules {
  /**
   * Holder for the nested modules only, so it has no instances.
   */
  private YoutubeBroadcastPageViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(YoutubeBroadcastPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(YoutubeBroadcastPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(YoutubeBroadcastPageViewModel vm);
  }
}
