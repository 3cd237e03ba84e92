/*
 * Holds the photo gallery detail layout's progress bar and recycler view as final public fields,
 * each assigned once. The superclass is told there are 0 observable fields to watch.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPhotoGalleryDetailBinding extends ViewDataBinding {
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public FragmentPhotoGalleryDetailBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
