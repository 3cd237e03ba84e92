package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyneria.ligtv.player.CustomPlayerView;
import com.google.android.material.button.MaterialButton;

public final class ItemGoalsOfWeekHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final ImageView ivBackground;

  public final ImageView ivLogo;

  public final LinearLayout playerViewContainer;

  public final CustomPlayerView playerView;

  public final TextView textOne;

  public final TextView textThree;

  public final TextView textTwo;

  /**
   * The parameter order puts player before layout and textTwo before textThree, unlike the fields.
   * Callers must pass arguments in this order.
   */
  public ItemGoalsOfWeekHeaderBinding(ConstraintLayout rootView,
      MaterialButton button, ImageView ivBackground, ImageView ivLogo,
      CustomPlayerView playerView, LinearLayout playerViewContainer, TextView textOne,
      TextView textTwo, TextView textThree) {
    this.rootView = rootView;
    this.button = button;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.playerViewContainer = playerViewContainer;
    this.playerView = playerView;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
