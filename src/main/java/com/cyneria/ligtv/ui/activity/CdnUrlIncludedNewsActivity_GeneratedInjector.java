/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * CdnUrlIncludedNewsActivity is handed to the component for member injection.
 */
package com.cyneria.ligtv.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
     topLevelClass = CdnUrlIncludedNewsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CdnUrlIncludedNewsActivity_GeneratedInjector {
  void injectCdnUrlIncludedNewsActivity(CdnUrlIncludedNewsActivity cdnUrlIncludedNewsActivity);
}
