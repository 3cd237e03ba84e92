/*
 * Holds the main page layout's progress bar, swipe refresh layout and recycler view as final
 * public fields, set once in the constructor. The 0 passed to ViewDataBinding means no observable
 * fields are watched.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainPageBinding extends ViewDataBinding {
  public final android.widget.ProgressBar progressBar;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public FragmentMainPageBinding(Object _bindingComponent, View _root,
      android.widget.ProgressBar progressBar,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
