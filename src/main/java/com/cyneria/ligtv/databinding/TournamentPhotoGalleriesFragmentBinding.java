/*
 * Base binding for a layout that exposes a single RecyclerView, stored once when the binding is
 * constructed.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TournamentPhotoGalleriesFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public TournamentPhotoGalleriesFragmentBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // The 0 sets the number of tracked observable fields, so no field-change listeners are
    // registered for this binding.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
