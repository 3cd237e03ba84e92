/*
 * Listener registered by the activity's Hilt base class. When the activity's context becomes
 * available it calls inject(), which performs the component injection at most once.
 */
package com.cyneria.ligtv.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once its context is available.
 */
class Hilt_CdnUrlIncludedNewsActivity$1 implements OnContextAvailableListener  {
  public Hilt_CdnUrlIncludedNewsActivity$1(CdnUrlIncludedNewsActivity activity) {
    this.activity = activity;
  }

  public final Hilt_CdnUrlIncludedNewsActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
