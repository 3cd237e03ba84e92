/*
 * Gives a squad list section title row typed access to its single title text. inflate creates the
 * row unattached, adds it to parent when asked, and always returns bind of that row. bind finds
 * titleText below the ConstraintLayout root or throws a NullPointerException naming the id.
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
 * Section title inside a squad list.
 */
public final class ItemLiveScoreSquadMiddleTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView titleText;

  public ItemLiveScoreSquadMiddleTitleBinding(ConstraintLayout rootView,
      MaterialTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemLiveScoreSquadMiddleTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the row itself; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_live_score_squad_middle_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLiveScoreSquadMiddleTitleBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.titleText;
      // The lookup skips the root itself and searches its children's subtrees; a match of a type
      // other than MaterialTextView fails the cast.
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemLiveScoreSquadMiddleTitleBinding((ConstraintLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
