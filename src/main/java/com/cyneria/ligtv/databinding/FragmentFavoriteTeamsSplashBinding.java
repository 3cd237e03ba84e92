/*
 * Holds four views for the subclass to supply, a MaterialButton, a ConstraintLayout, a ProgressBar
 * and a MaterialTextView, as public final fields. The constructor copies each argument as given
 * and registers zero observable local fields with ViewDataBinding.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentFavoriteTeamsSplashBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public final MaterialTextView messageTextView;

  public FragmentFavoriteTeamsSplashBinding(Object _bindingComponent, View _root,
      MaterialButton actionButton, ConstraintLayout contentLayout,
      ProgressBar progressBar, MaterialTextView messageTextView) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.messageTextView = messageTextView;
  }
}
