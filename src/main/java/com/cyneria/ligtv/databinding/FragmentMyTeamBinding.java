/*
 * Holds the views of the my team layout that callers use: two material buttons, header and content
 * layouts, a progress bar, a logo image and a text view. Each is stored once from the
 * constructor's arguments. ViewDataBinding receives 0 observable fields, so the binding itself
 * never refreshes these views from data.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentMyTeamBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ConstraintLayout headerLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    public final ImageView logoImageView;
    public final MaterialTextView textView;

  public FragmentMyTeamBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton, ConstraintLayout headerLayout,
      ProgressBar progressBar, ConstraintLayout contentLayout, ImageView logoImageView,
      MaterialTextView textView) {
    // 0 observable local fields, so no listener is ever registered by this binding.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.logoImageView = logoImageView;
    this.textView = textView;
  }
}
