package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * getRoot returns the same ConstraintLayout passed in. text is a child view held alongside it.
 */
public final class ItemAuthorSeperatorBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView text;

  public ItemAuthorSeperatorBinding(ConstraintLayout rootView,
      MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
