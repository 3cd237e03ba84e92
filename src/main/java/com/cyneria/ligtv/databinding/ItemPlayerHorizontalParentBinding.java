package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for a row with a title over a horizontal RecyclerView.
 */
public abstract class ItemPlayerHorizontalParentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final MaterialTextView titleText;

  public final RecyclerView recyclerView;

  /**
   * Takes the RecyclerView before the title. Both views are stored as given, with zero local
   * fields and no null check.
   */
  public ItemPlayerHorizontalParentBinding(Object _bindingComponent,
      View _root, RecyclerView recyclerView,
      MaterialTextView titleText) {
    super(0, _root, _bindingComponent);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
