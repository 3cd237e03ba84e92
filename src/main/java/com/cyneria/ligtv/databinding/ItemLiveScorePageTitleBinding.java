/*
 * Binds a league title row of the live score list to its flag image and title text. inflate builds
 * the row unattached, adds it to parent on request, and passes the row to bind. bind looks up
 * ivFlag, then titleText, and wraps both with the ConstraintLayout root. If either is missing,
 * bind stops with a NullPointerException naming that id.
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
 * League title row of the live score list: flag and league name.
 */
public final class ItemLiveScorePageTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivFlag;

  public final MaterialTextView titleText;

  public ItemLiveScorePageTitleBinding(ConstraintLayout rootView, ImageView ivFlag,
      MaterialTextView titleText) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemLiveScorePageTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes root the row, not parent, which bind needs; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_score_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLiveScorePageTitleBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.titleText;
      // titleText must be a MaterialTextView in the layout, or the assignment cast throws
      // ClassCastException.
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemLiveScorePageTitleBinding((ConstraintLayout) rootView, ivFlag, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
