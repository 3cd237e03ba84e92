/*
 * Binds a ConstraintLayout root and one AppCompatTextView for a team row: inflate creates the view
 * detached, and bind resolves the text view or throws with its resource name.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;

public final class ItemDrawnTeamBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView text;

  public ItemDrawnTeamBinding(ConstraintLayout rootView,
      AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemDrawnTeamBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drawn_team, parent, false);
    if (attachToParent) {
      // Inflating with parent but false still applies the parent's layout params; attaching
      // happens here only on request and needs parent non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDrawnTeamBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.text;
      // Searches below rootView, not rootView itself.
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDrawnTeamBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
