/*
 * Holds the team selection layout's pick button, progress bar, recycler view, tab layout and view
 * pager as final fields set once by the constructor. ViewDataBinding receives 0, so no observable
 * fields are watched.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyTeamSelectionBinding extends ViewDataBinding {
    public final MaterialButton btnPickTeam;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * tabLayout and viewPager are kept as separate fields; nothing here links one to the other.
     */
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

  public FragmentMyTeamSelectionBinding(Object _bindingComponent, View _root,
      MaterialButton btnPickTeam, ProgressBar progressBar, RecyclerView recyclerView,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.btnPickTeam = btnPickTeam;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
