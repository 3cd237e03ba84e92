/*
 * Binds a goals-of-the-week header: a ConstraintLayout root with a button, background and logo
 * images, a CustomPlayerView, a LinearLayout container and three text views. inflate creates the
 * view detached and attaches it only when asked. bind looks up eight ids in a fixed order beneath
 * the root and throws a NullPointerException naming the first one missing.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import com.cyneria.ligtv.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
   * In the parameters, playerView comes before playerViewContainer and textTwo before textThree,
   * the opposite of the field declarations.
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

  public static ItemGoalsOfWeekHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so parent only provides layout params.
    View root = inflater.inflate(R.layout.item_goals_of_week_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed; no view here is optional.
   */
  public static ItemGoalsOfWeekHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.playerView;
      // The view found must be a CustomPlayerView; any other type under this id throws
      // ClassCastException on assignment rather than reaching the null check.
      CustomPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.playerViewContainer;
      // Looked up from the root like every other view, not from playerView.
      LinearLayout playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }
      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }
      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }
      // Example: with every view present except textThree, seven lookups succeed and the exception
      // names the textThree resource.
      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemGoalsOfWeekHeaderBinding((ConstraintLayout) rootView, button, ivBackground, ivLogo, playerView, playerViewContainer, textOne, textTwo, textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
