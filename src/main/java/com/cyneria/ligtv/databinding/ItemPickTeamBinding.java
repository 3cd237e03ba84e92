package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The pick-team row at the end of the favourite teams list: a button, its title and a divider.
 * FavoriteTeamDetailAdapter looks the views up itself and passes them in.
 */
public final class ItemPickTeamBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final MaterialTextView tvTitle;

  public final View divider;

  public ItemPickTeamBinding(ConstraintLayout rootView, MaterialButton button,
      MaterialTextView tvTitle, View divider) {
    this.rootView = rootView;
    this.button = button;
    this.tvTitle = tvTitle;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
