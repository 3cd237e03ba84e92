/*
 * Context-available listener that the Hilt_WidgetConfigurationActivity constructor registers; once
 * the activity's context exists, it triggers the activity's one-time inject.
 */
package com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_WidgetConfigurationActivity$1 implements OnContextAvailableListener {
  public final Hilt_WidgetConfigurationActivity activity;

  public Hilt_WidgetConfigurationActivity$1(WidgetConfigurationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
