/*
 * Holds four views supplied by its subclass in public final fields: an ImageView, a LinearLayout,
 * a TabLayout and a ViewPager2. The constructor assigns each argument as given and registers zero
 * observable local fields with ViewDataBinding.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentLiveScoreDetailBaseBinding extends ViewDataBinding {
  public final ImageView logoImageView;

  public final LinearLayout tabContainer;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public FragmentLiveScoreDetailBaseBinding(Object _bindingComponent, View _root,
      ImageView logoImageView, LinearLayout tabContainer,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.logoImageView = logoImageView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
