/*
 * Holds the views of a layout with a container, a progress bar and two RecyclerViews, set once by
 * a subclass through the constructor.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GoalsFragmentBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final RecyclerView secondRecyclerView;

  public GoalsFragmentBinding(Object _bindingComponent, View _root,
      LinearLayout container, ProgressBar progressBar, RecyclerView recyclerView,
      RecyclerView secondRecyclerView) {
    // Passes zero local fields, so this binding observes no data objects.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }
}
