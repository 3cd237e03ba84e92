/*
 * Holds the views of one goal event row: minute and description texts, left and right icons, the
 * event holder and a separator. inflate creates the row detached, adds it to parent when
 * attachToParent is true, then returns bind of that row. bind looks the six ids up in order from
 * descriptionText to separator and builds the binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id, and the root is cast to
 * ConstraintLayout.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;

/**
 * One goal event of a match: minute, description, the icons on either side and a separator.
 * llEventHolder sits directly in the root ConstraintLayout.
 */
public final class ItemGoalsEventBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descriptionText;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final LinearLayout llEventHolder;

  public final TextView minuteText;

  public final View separator;

  public ItemGoalsEventBinding(ConstraintLayout rootView, TextView descriptionText,
      ImageView iconLeft, ImageView iconRight, LinearLayout llEventHolder, TextView minuteText,
      View separator) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.llEventHolder = llEventHolder;
    this.minuteText = minuteText;
    this.separator = separator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGoalsEventBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the row itself, so bind receives the row even when it is
    // attached next; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_goals_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGoalsEventBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // findChildViewById searches each child of the root and that child's subtree, so
      // llEventHolder would be found at any depth; only the root itself is skipped.
      id = R.id.llEventHolder;
      LinearLayout llEventHolder = ViewBindings.findChildViewById(rootView, id);
      if (llEventHolder == null) {
        break missingId;
      }

      id = R.id.minuteText;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemGoalsEventBinding((ConstraintLayout) rootView, descriptionText, iconLeft,
          iconRight, llEventHolder, minuteText, separator);
    }
    // id still holds the failed lookup, so if minuteText is missing the message carries its name
    // in package:type/entry form, ending in id/minuteText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
