/*
 * Gives an author header row typed access to its photo, about text and name views. inflate creates
 * the row without attaching it, adds it to parent only when attachToParent is true, and hands the
 * row to bind. bind fetches authorImage, tvAbout and tvAuthorName in that order. It stops at the
 * first one absent and throws a NullPointerException that names it, and the root must be a
 * ConstraintLayout.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Header row of an author page: photo, name and the about text.
 */
public final class ItemAuthorDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView authorImage;

  public final TextView tvAbout;

  public final MaterialTextView tvAuthorName;

  public ItemAuthorDetailBinding(ConstraintLayout rootView, ImageView authorImage, TextView tvAbout,
      MaterialTextView tvAuthorName) {
    this.rootView = rootView;
    this.authorImage = authorImage;
    this.tvAbout = tvAbout;
    this.tvAuthorName = tvAuthorName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAuthorDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the row itself rather than parent, which bind needs; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_author_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAuthorDetailBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.authorImage;
      ImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      // The found view is cast to MaterialTextView on assignment, so an id on a plain TextView
      // fails with ClassCastException rather than the missing-view error.
      MaterialTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      return new ItemAuthorDetailBinding((ConstraintLayout) rootView, authorImage, tvAbout,
          tvAuthorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
