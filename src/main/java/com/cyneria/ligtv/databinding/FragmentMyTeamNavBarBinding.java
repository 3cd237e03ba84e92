/*
 * Holds the nav bar variant of the my team layout as three final fields: a button, a constraint
 * layout and a progress bar. Passing 0 to ViewDataBinding means the binding observes no fields.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyTeamNavBarBinding extends ViewDataBinding {
  public final com.google.android.material.button.MaterialButton button;
  public final androidx.constraintlayout.widget.ConstraintLayout layout;
  public final android.widget.ProgressBar progressBar;
  public FragmentMyTeamNavBarBinding(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton button,
      androidx.constraintlayout.widget.ConstraintLayout layout, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.layout = layout;
    this.progressBar = progressBar;
  }
}
