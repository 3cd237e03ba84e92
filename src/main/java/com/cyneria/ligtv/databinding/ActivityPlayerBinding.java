package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the full-screen player: the container PlayerActivity adds its player view to.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {
  public final FrameLayout container;

  public ActivityPlayerBinding(Object _bindingComponent, View _root, FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
