/*
 * Entry point in the activity component; Hilt_WidgetConfigurationActivity casts its component to
 * this type so that inject can fill WidgetConfigurationActivity's fields.
 */
package com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WidgetConfigurationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WidgetConfigurationActivity_GeneratedInjector {
  void injectWidgetConfigurationActivity(WidgetConfigurationActivity widgetConfigurationActivity);
}
