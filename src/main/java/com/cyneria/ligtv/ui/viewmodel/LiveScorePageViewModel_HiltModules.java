/*
 * Registers LiveScorePageViewModel with Hilt through two multibinding entries keyed by its class.
 * A singleton-scoped key-set entry declares the class as injectable. An activity-retained binding
 * maps the same key to the constructed ViewModel, which is what the lookup returns.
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
    topLevelClass = LiveScorePageViewModel.class
)
public final class LiveScorePageViewModel_HiltModules {
  /**
   * Only a namespace for the two modules below.
   */
  private LiveScorePageViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LiveScorePageViewModel.class)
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
    @LazyClassKey(LiveScorePageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LiveScorePageViewModel vm);
  }
}
