/*
 * Holds the news detail layout's progress bar and recycler view as final fields set once in the
 * constructor; the 0 given to ViewDataBinding means nothing observable is tracked.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNewsDetailBinding extends ViewDataBinding {
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public FragmentNewsDetailBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
