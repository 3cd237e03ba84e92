/*
 * Abstract data-binding base for a horizontal player list item that holds a RecyclerView and a
 * title text view. inflate() passes R.layout.item_player_horizontal_parent to
 * ViewDataBinding.inflateInternal with the default binding component. The constructor registers no
 * observable fields and stores both views as given.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyneria.ligtv.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemPlayerHorizontalParentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    // Fixed at 0 by this static block; the field is final.
    DEFAULT_VALUE = 0;
  }

  public final MaterialTextView titleText;

  public final RecyclerView recyclerView;

  public ItemPlayerHorizontalParentBinding(Object _bindingComponent,
      View _root, RecyclerView recyclerView,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public static ItemPlayerHorizontalParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_player_horizontal_parent, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
