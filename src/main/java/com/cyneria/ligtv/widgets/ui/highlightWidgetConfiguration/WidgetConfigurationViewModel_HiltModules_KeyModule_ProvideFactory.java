package com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the KeyModule marker, so get() always returns true.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return WidgetConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
  }
}
