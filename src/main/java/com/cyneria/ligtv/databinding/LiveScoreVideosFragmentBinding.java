/*
 * Base binding for a layout that exposes one RecyclerView, assigned once at construction.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LiveScoreVideosFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public LiveScoreVideosFragmentBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // Zero observable fields are tracked, so field-change callbacks never arrive.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
