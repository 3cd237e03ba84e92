/*
 * Declares six views for a subclass to supply: a ConstraintLayout container, two MaterialButtons,
 * a ProgressBar, a TabLayout and a ViewPager2. The constructor copies each argument into its
 * public final field and gives ViewDataBinding zero observable local fields, so the binding tracks
 * no data changes of its own.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFavoriteTeamSplashSelectionBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final MaterialButton btnPickTeam;

  public final MaterialButton secondButton;

  public final ProgressBar progressBar;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public FragmentFavoriteTeamSplashSelectionBinding(Object _bindingComponent, View _root,
      ConstraintLayout containerLayout, MaterialButton btnPickTeam,
      MaterialButton secondButton, ProgressBar progressBar, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    // Fields are assigned as passed with no null check, so a null argument leaves that field null.
    this.containerLayout = containerLayout;
    this.btnPickTeam = btnPickTeam;
    this.secondButton = secondButton;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
