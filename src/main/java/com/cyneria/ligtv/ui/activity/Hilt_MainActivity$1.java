/*
 * Passes the context-available callback to MainActivity's Hilt base class, so members are injected
 * once the activity has a context. inject() ignores repeat calls.
 */
package com.cyneria.ligtv.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once its context is available.
 */
class Hilt_MainActivity$1 implements OnContextAvailableListener  {
  public Hilt_MainActivity$1(MainActivity activity) {
    this.activity = activity;
  }

  public final Hilt_MainActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
