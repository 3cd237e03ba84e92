/*
 * Kotlin function object that passes one value to one of two static WidgetConfigurationActivity
 * methods, chosen by kind: 0 sends a List to bindLeagues, and any other kind sends a
 * SelectionViewEntity to saveSelection.
 */
package com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration;

import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WidgetConfigurationCallback implements Function1 {
  public WidgetConfigurationCallback(WidgetConfigurationActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    WidgetConfigurationActivity activity = this.activity;
    switch (kind) {
      case 0: return WidgetConfigurationActivity.bindLeagues(activity, (List) value);
      // A kind of 1, or any other non-zero value, ends here, and a value that is not a
      // SelectionViewEntity throws ClassCastException.
      default: return WidgetConfigurationActivity.saveSelection(activity, (SelectionViewEntity) value);
    }
  }

  public final int kind;
  public final WidgetConfigurationActivity activity;
}
