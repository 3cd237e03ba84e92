/*
 * Factory that supplies WidgetConfigurationViewModel's key-set entry by delegating to
 * KeyModule.provide. It has no state, so create hands out one shared instance.
 */
package com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Boxes the primitive boolean from provide into a Boolean.
    return provide();
  }

  public static WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first touches it, and class
   * initialization builds it only once, even when first calls run at the same time.
   */
  public static final class InstanceHolder {
    private static final WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
