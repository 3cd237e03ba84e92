/*
 * Two nested Hilt modules make WidgetConfigurationViewModel injectable. BindsModule, in the
 * ViewModel component, adds the ViewModel to the map that Hilt builds ViewModels from. KeyModule,
 * in the activity-retained component, adds its class to the key set marking which ViewModels Hilt
 * supplies.
 */
package com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration;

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
    topLevelClass = WidgetConfigurationViewModel.class
)
public final class WidgetConfigurationViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    /**
     * The private constructor keeps this abstract module from being subclassed from outside.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WidgetConfigurationViewModel.class)
    public abstract ViewModel binds(WidgetConfigurationViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence in the set counts; the value is true on every call.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(WidgetConfigurationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
