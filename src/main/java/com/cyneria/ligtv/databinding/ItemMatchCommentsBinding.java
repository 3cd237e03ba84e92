/*
 * Holds the views of one live commentary row: icon, message and minute. inflate creates the row
 * without attaching it, adds it to parent when attachToParent is true, and returns bind of the
 * row. bind resolves icon, messageText and minuteText in that order. It builds the binding with
 * the ConstraintLayout root only if all three are found, and the first missing id ends the lookups
 * and is named in a NullPointerException.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;

/**
 * One live commentary row: minute, icon and message.
 */
public final class ItemMatchCommentsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView messageText;

  public final TextView minuteText;

  public ItemMatchCommentsBinding(ConstraintLayout rootView, ImageView icon, TextView messageText,
      TextView minuteText) {
    this.rootView = rootView;
    this.icon = icon;
    this.messageText = messageText;
    this.minuteText = minuteText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMatchCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the row itself for bind; with attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_match_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMatchCommentsBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.icon;
      // Each found view is cast to its field type on assignment, so an id on a view of another
      // type throws ClassCastException here.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.minuteText;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      return new ItemMatchCommentsBinding((ConstraintLayout) rootView, icon, messageText,
          minuteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
