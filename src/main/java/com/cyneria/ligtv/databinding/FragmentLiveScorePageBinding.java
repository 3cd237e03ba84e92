/*
 * Holds the views of one live score page layout as final public fields, so callers reach them
 * without lookups. The constructor stores each view it is given and passes 0 to ViewDataBinding,
 * so no observable fields are tracked.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentLiveScorePageBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ImageView imageView;
    public final LinearLayout layout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

  public FragmentLiveScorePageBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton, ImageView imageView,
      LinearLayout layout, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
      TabLayout tabLayout) {
    // The 0 is the count of observable local fields, so no field change listener is set up for
    // this layout.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.layout = layout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }
}
