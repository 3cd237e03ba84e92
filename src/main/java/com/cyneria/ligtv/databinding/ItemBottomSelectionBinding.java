/*
 * Binds one choice row of the selection bottom sheet to its image and text views. inflate creates
 * the row unattached, adds it to parent if asked, and always returns bind of the row. bind looks
 * up ivImage then tvText and wraps them with the ConstraintLayout root. The first absent id is
 * named in the NullPointerException it throws.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * One choice in the selection bottom sheet: an optional image and its text. The root takes the
 * click.
 */
public final class ItemBottomSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivImage;

  public final MaterialTextView tvText;

  public ItemBottomSelectionBinding(ConstraintLayout rootView, ImageView ivImage,
      MaterialTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBottomSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation makes root the row itself; attaching here would hand bind the parent.
    View root = inflater.inflate(R.layout.item_bottom_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBottomSelectionBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      // bind requires ivImage, so the view must stay in the layout even for choices shown with no
      // image.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      MaterialTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemBottomSelectionBinding((ConstraintLayout) rootView, ivImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
