/*
 * Holds the layout's two MaterialButtons as public final fields, set once from whatever the
 * subclass passes, and registers no observable local fields with ViewDataBinding.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentFavoriteTeamNotificationSplashBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public FragmentFavoriteTeamNotificationSplashBinding(Object _bindingComponent, View _root,
      MaterialButton primaryButton, MaterialButton secondaryButton) {
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
