/*
 * Binds a favorite team row: a ConstraintLayout root with three images, a title and a plain View.
 * inflate takes no attach flag and never adds the view to parent. The lookups run inline inside
 * inflate in a fixed order, and the first view not found is reported by its resource name.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cyneria.ligtv.R;

public final class ItemFavoriteTeamBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final ImageView imageOne;

  public final ImageView ivTeam;

  public final ImageView imageTwo;

  public final MaterialTextView title;

  /**
   * Parameter order (imageOne, imageTwo, ivTeam, title, divider) differs from field order; pass
   * arguments in this order.
   */
  public ItemFavoriteTeamBinding(ConstraintLayout rootView, ImageView imageOne,
      ImageView imageTwo, ImageView ivTeam,
      MaterialTextView title, View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageOne = imageOne;
    this.ivTeam = ivTeam;
    this.imageTwo = imageTwo;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemFavoriteTeamBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent only supplies layout params, and the view is returned detached.
    View rootView = inflater.inflate(2131558520, parent, false);
    int id;
    missingId: {
      id = 2131362398;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362400;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362433;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      // The title field is looked up by the tvTitle id.
      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362974;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemFavoriteTeamBinding((ConstraintLayout) rootView, imageOne, imageTwo, ivTeam,
          title, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
