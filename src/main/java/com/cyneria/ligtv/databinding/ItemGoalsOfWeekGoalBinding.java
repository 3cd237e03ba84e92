package com.cyneria.ligtv.databinding;

import android.view.View;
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
   * The parameters run button, image, container, then title, subtitle, time, status. Assignments
   * go by name, so the field order above does not matter.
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
}
