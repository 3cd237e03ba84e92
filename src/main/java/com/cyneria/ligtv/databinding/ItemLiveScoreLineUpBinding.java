package com.cyneria.ligtv.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Line-up item binding: a ConstraintLayout root holding one WebView.
 */
public final class ItemLiveScoreLineUpBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Both views are stored as given, so getRoot() returns whatever rootLayout was passed, including
   * null.
   */
  public ItemLiveScoreLineUpBinding(ConstraintLayout rootLayout, WebView lineUpWebView) {
    this.rootLayout = rootLayout;
    this.lineUpWebView = lineUpWebView;
  }

  public final WebView lineUpWebView;

  public final ConstraintLayout rootLayout;
}
