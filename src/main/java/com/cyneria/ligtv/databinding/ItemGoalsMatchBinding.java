/*
 * Binds a goals match card: a MaterialCardView root holding a button, two images, a
 * ConstraintLayout, a LinearLayout, a RecyclerView and five text views. inflate inflates detached,
 * attaches to parent only when asked and passes the view to bind. bind resolves eleven ids one
 * after another beneath the root and stops at the first miss, throwing a NullPointerException that
 * names that id's resource; on success it builds the binding with every view non-null.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import com.cyneria.ligtv.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemGoalsMatchBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ImageButton button;

  public final ImageView image;

  public final ImageView logo;

  public final ConstraintLayout container;

  public final LinearLayout layout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView infoText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView scoreText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView timeText;

  /**
   * dateText comes before infoText in the parameters, though the fields declare infoText first;
   * swapping them at a call site still compiles because both are AppCompatTextView.
   */
  public ItemGoalsMatchBinding(MaterialCardView rootView, ImageButton button,
      ImageView image, ImageView logo, ConstraintLayout container,
      LinearLayout layout, RecyclerView recyclerView,
      AppCompatTextView dateText, AppCompatTextView infoText,
      AppCompatTextView scoreText, AppCompatTextView titleText,
      AppCompatTextView timeText) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.logo = logo;
    this.container = container;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.infoText = infoText;
    this.dateText = dateText;
    this.scoreText = scoreText;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemGoalsMatchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout params without
    // adding the view yet.
    View root = inflater.inflate(R.layout.item_goals_match, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGoalsMatchBinding bind(View rootView) {
    // Each lookup first stores its id here, and breaking out leaves the failed id for the error
    // message. Example: if logo is absent, id still equals R.id.logo when the block exits.
    int id;
    missingId: {
      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.container;
      // A view of another type under this id throws ClassCastException on assignment, not the
      // NullPointerException below.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.infoText;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.scoreText;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      // Casts the root to MaterialCardView; any other root type throws ClassCastException.
      return new ItemGoalsMatchBinding((MaterialCardView) rootView, button, image, logo, container, layout, recyclerView, dateText, infoText, scoreText, titleText, timeText);
    }
    // id is always one of the R.id values tried above, so getResourceName gets a real resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
