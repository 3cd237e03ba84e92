/*
 * Base binding for a layout that exposes a ProgressBar, a TabLayout and a ViewPager2, all final
 * and set together in the constructor.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TeamBaseFragmentBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TeamBaseFragmentBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, TabLayout tabLayout, ViewPager2 viewPager) {
    // The 0 means no observable fields are tracked, so no field-change listeners exist.
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
