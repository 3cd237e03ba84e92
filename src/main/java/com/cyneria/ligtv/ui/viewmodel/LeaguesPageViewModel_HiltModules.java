/*
 * Links LeaguesPageViewModel into Hilt's ViewModel maps with two entries keyed by the same class.
 * The singleton key module contributes a key-set marker. The activity-retained binds module maps
 * the class to the ViewModel instance, so Hilt can create it when the key is requested.
 */
package com.cyneria.ligtv.ui.viewmodel;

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
    topLevelClass = LeaguesPageViewModel.class
)
public final class LeaguesPageViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the nested modules.
   */
  private LeaguesPageViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeaguesPageViewModel.class)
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
    @LazyClassKey(LeaguesPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeaguesPageViewModel vm);
  }
}
