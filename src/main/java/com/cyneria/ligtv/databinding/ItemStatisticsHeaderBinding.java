/*
 * Binds a statistics list header to its title and description texts. inflate builds the header
 * unattached, adds it to parent only when asked, and returns bind of the header. bind finds
 * descriptionView and then titleView below the root and wraps them with the root cast to
 * ConstraintLayout. It throws a NullPointerException naming the first missing id.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Header of a statistics list: title and description.
 */
public final class ItemStatisticsHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView descriptionView;

  public final MaterialTextView titleView;

  public ItemStatisticsHeaderBinding(ConstraintLayout rootView, MaterialTextView descriptionView,
      MaterialTextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemStatisticsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps root as the header itself, which bind needs; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_statistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStatisticsHeaderBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.descriptionView;
      MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Both texts must be MaterialTextView in the layout, or the assignment casts throw
      // ClassCastException.
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemStatisticsHeaderBinding((ConstraintLayout) rootView, descriptionView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
