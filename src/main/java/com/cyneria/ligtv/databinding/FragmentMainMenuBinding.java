/*
 * Holds the main menu layout's single RecyclerView as a final field; passing 0 to ViewDataBinding
 * means no observable fields are watched.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainMenuBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public FragmentMainMenuBinding(Object _bindingComponent, View _root,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
