/*
 * Stores a ProgressBar and a RecyclerView supplied by the subclass in public final fields and
 * tells ViewDataBinding it observes no local fields.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFavoriteTeamSplashSelectionTeamsBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public FragmentFavoriteTeamSplashSelectionTeamsBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
