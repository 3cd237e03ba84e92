/*
 * Holds typed references to the selection bottom sheet's views. inflate builds the layout, adds it
 * to the parent if asked, then passes the root to bind. bind looks up closeButton and then
 * recyclerView below the root and wraps both with the root. A missing view makes bind throw a
 * NullPointerException naming its id, and a root that is not a LinearLayout fails the cast.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;

/**
 * Views of the selection bottom sheet: a close button above the list of choices.
 */
public final class BottomSheetSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView closeButton;

  public final RecyclerView recyclerView;

  public BottomSheetSelectionBinding(LinearLayout rootView, ImageView closeButton,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind works on the layout's own
    // root; attaching here would return the parent instead. If attachToParent is true and parent
    // is null, addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetSelectionBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BottomSheetSelectionBinding((LinearLayout) rootView, closeButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
