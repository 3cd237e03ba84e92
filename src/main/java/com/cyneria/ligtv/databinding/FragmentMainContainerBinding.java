/*
 * Exposes the main container layout's app bar, bottom navigation, fragment container and toolbar
 * as final fields, each set once from the constructor's arguments. The 0 given to ViewDataBinding
 * means the binding watches no observable fields.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar;

public abstract class FragmentMainContainerBinding extends ViewDataBinding {
  /**
   * The fields are final and public: they are fixed for the binding's life and read directly by
   * callers.
   */
  public final com.google.android.material.appbar.AppBarLayout appBar;
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;
  public final CustomDigiMaterialToolbar toolbar;
  public FragmentMainContainerBinding(Object _bindingComponent, View _root,
      com.google.android.material.appbar.AppBarLayout appBar,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
      androidx.fragment.app.FragmentContainerView fragmentContainer,
      CustomDigiMaterialToolbar toolbar) {
    // 0 observable local fields, so nothing here can trigger a rebind by field change.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }
}
