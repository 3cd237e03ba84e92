/*
 * Registers WatchVideoListDetailViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in ViewModelComponent, maps the class key to the injected instance in the
 * HiltViewModelMap. KeyModule, installed in ActivityRetainedComponent, adds the same class key
 * with the value true to the key set. Hilt checks that set to recognise the class as one it can
 * create.
 */
package com.cyneria.ligtv.ui.fragment.watch.videolistDetail;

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

/**
 * Generated source. This is used by Hilt to {@link dagger.multibindings.IntoMap} the {@link ViewModel}.
 */
@OriginatingElement(
    topLevelClass = WatchVideoListDetailViewModel.class
)
public final class WatchVideoListDetailViewModel_HiltModules {
  private WatchVideoListDetailViewModel_HiltModules() {
  }

  @InstallIn({ViewModelComponent.class})
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // @Binds only exposes the concrete type as ViewModel under the class key. The abstract method
    // is never called directly.
    @Binds
    @IntoMap
    @LazyClassKey(WatchVideoListDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WatchVideoListDetailViewModel vm);
  }

  @InstallIn({ActivityRetainedComponent.class})
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WatchVideoListDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key's presence in the set is what counts; the value is always true.
      return true;
    }
  }
}
