/*
 * Entry point in the service component; Hilt_NewsWidgetService casts its component to this type so
 * that inject can fill NewsWidgetService's fields.
 */
package com.cyneria.ligtv.widgets.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsWidgetService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NewsWidgetService_GeneratedInjector {
  void inject(NewsWidgetService newsWidgetService);
}
