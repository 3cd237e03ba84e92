/*
 * Carries no view references; its getRoot implementation always answers null.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemErrorMessageBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
