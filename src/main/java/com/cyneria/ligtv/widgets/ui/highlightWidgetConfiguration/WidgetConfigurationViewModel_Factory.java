package com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An unscoped Factory for WidgetConfigurationViewModel that carries no qualifiers.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WidgetConfigurationViewModel_Factory implements Factory<WidgetConfigurationViewModel> {
  @Override
  public final WidgetConfigurationViewModel get() {
    throw null;
  }
}
