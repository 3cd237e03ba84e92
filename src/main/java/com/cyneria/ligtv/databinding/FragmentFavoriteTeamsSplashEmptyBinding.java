/*
 * Keeps the layout's one MaterialButton in a public final field and registers no observable local
 * fields with ViewDataBinding.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentFavoriteTeamsSplashEmptyBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public FragmentFavoriteTeamsSplashEmptyBinding(Object _bindingComponent, View _root,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }
}
