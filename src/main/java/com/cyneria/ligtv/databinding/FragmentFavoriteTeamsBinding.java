/*
 * Keeps six views supplied by its subclass in public final fields: a MaterialButton, two
 * ConstraintLayouts, a ProgressBar and two RecyclerViews. The constructor assigns them in
 * parameter order with no checks and registers zero observable local fields with ViewDataBinding,
 * so no field change ever reaches onFieldChange.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentFavoriteTeamsBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final ProgressBar progressBar;

  public final RecyclerView teamsRecyclerView;

  public final RecyclerView suggestedRecyclerView;

  public FragmentFavoriteTeamsBinding(Object _bindingComponent, View _root,
      MaterialButton actionButton, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      ProgressBar progressBar, RecyclerView teamsRecyclerView,
      RecyclerView suggestedRecyclerView) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.teamsRecyclerView = teamsRecyclerView;
    this.suggestedRecyclerView = suggestedRecyclerView;
  }
}
