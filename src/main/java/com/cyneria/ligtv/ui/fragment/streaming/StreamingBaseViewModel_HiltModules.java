/*
 * Registers StreamingBaseViewModel with Hilt in two places. BindsModule, in ViewModelComponent,
 * puts the view model into the view model map under its class key. KeyModule, in
 * SingletonComponent, adds the same class key to the key set. The outer class only groups the two
 * modules and has a private constructor.
 */
package com.cyneria.ligtv.ui.fragment.streaming;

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
    topLevelClass = StreamingBaseViewModel.class
)
public final class StreamingBaseViewModel_HiltModules {
  private StreamingBaseViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StreamingBaseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StreamingBaseViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StreamingBaseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the entry exists to record the class key.
      return true;
    }
  }
}
