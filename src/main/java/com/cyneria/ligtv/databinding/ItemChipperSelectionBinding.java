/*
 * Binds a horizontal scroll root to the chip group inside it. inflate inflates detached, adds to
 * parent only on request, then calls bind, which throws a NullPointerException naming the chip
 * group id if that view is absent.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.chip.ChipGroup;

public final class ItemChipperSelectionBinding implements ViewBinding {
  public final HorizontalScrollView rootView;

  public final ChipGroup cgChips;

  public ItemChipperSelectionBinding(HorizontalScrollView rootView,
      ChipGroup cgChips) {
    this.rootView = rootView;
    this.cgChips = cgChips;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemChipperSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chipper_selection, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChipperSelectionBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.cgChips;
      // The lookup result is cast to ChipGroup on assignment, so a different view type under this
      // id throws ClassCastException.
      ChipGroup cgChips = ViewBindings.findChildViewById(rootView, id);
      if (cgChips == null) {
        break missingId;
      }

      // The root is cast to HorizontalScrollView, so any other root type throws ClassCastException
      // here.
      return new ItemChipperSelectionBinding((HorizontalScrollView) rootView, cgChips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
