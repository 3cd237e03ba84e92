/*
 * Empty ViewBinding without view fields; getRoot always returns null.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NewsWidgetSmallBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
