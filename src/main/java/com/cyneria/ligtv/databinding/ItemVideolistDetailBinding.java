/*
 * Holds the views of one video list row: the player container and two text lines. inflate builds
 * the row without attaching it, adds it to parent when attachToParent is true, and returns bind of
 * the row. bind resolves playerContaier, textOne and textTwo in that order and wraps them with the
 * ConstraintLayout root. If any id has no view, it throws a NullPointerException naming the first
 * one.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;

/**
 * One video of a video list: the player container and two text lines.
 */
public final class ItemVideolistDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout playerContaier;

  public final TextView textOne;

  public final TextView textTwo;

  public ItemVideolistDetailBinding(ConstraintLayout rootView, ConstraintLayout playerContaier,
      TextView textOne, TextView textTwo) {
    this.rootView = rootView;
    this.playerContaier = playerContaier;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVideolistDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps root as the row for bind; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_videolist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideolistDetailBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.playerContaier;
      // The container must be a ConstraintLayout in the layout, or the assignment cast throws
      // ClassCastException.
      ConstraintLayout playerContaier = ViewBindings.findChildViewById(rootView, id);
      if (playerContaier == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new ItemVideolistDetailBinding((ConstraintLayout) rootView, playerContaier, textOne,
          textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
