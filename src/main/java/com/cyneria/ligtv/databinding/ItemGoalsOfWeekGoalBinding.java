/*
 * Binds a goal-of-the-week card: a MaterialCardView root with a button, an image, a LinearLayout
 * and four text views. inflate creates the view detached, attaches it only on request, then calls
 * bind. bind looks up seven ids in order beneath the root, and the first one absent aborts with a
 * NullPointerException naming its resource.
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

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemGoalsOfWeekGoalBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final MaterialButton button;

  public final LinearLayout container;

  public final ImageView ivGrand;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView titleText;

  /**
   * Constructor order is button, ivGrand, container, then titleText, subtitleText, timeText and
   * statusText, unlike the field order; the four TextViews share a type, so a swapped argument
   * still compiles.
   */
  public ItemGoalsOfWeekGoalBinding(MaterialCardView rootView,
      MaterialButton button, ImageView ivGrand,
      LinearLayout container, TextView titleText,
      TextView subtitleText, TextView timeText,
      TextView statusText) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.ivGrand = ivGrand;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemGoalsOfWeekGoalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent lends layout params here; nothing is attached yet.
    View root = inflater.inflate(R.layout.item_goals_of_week_goal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGoalsOfWeekGoalBinding bind(View rootView) {
    int id;
    // Trace: if ivGrand is absent, id is R.id.ivGrand at the break, so the message names that
    // resource and later views are never searched.
    missingId: {
      id = R.id.button;
      // MaterialButton is the expected type; a different view under this id throws
      // ClassCastException.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.ivGrand;
      ImageView ivGrand = ViewBindings.findChildViewById(rootView, id);
      if (ivGrand == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      // The root must be a MaterialCardView or this cast throws.
      return new ItemGoalsOfWeekGoalBinding((MaterialCardView) rootView, button, ivGrand, container, titleText, subtitleText, timeText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
