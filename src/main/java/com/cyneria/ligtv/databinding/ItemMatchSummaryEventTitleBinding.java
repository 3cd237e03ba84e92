/*
 * Gives a match summary title row typed access to its score and title texts. inflate creates the
 * row unattached, adds it to parent on request, and passes the row to bind. bind looks up
 * scoreText and then titleText and wraps them with the ConstraintLayout root. It throws a
 * NullPointerException naming the first id it cannot find.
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
 * Title row of the match summary events with the score at that point.
 */
public final class ItemMatchSummaryEventTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView scoreText;

  public final TextView titleText;

  public ItemMatchSummaryEventTitleBinding(ConstraintLayout rootView, TextView scoreText,
      TextView titleText) {
    this.rootView = rootView;
    this.scoreText = scoreText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMatchSummaryEventTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes root the row, not parent, so bind wraps the right view; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_match_summary_event_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMatchSummaryEventTitleBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemMatchSummaryEventTitleBinding((ConstraintLayout) rootView, scoreText,
          titleText);
    }
    // Reached only through a break, with id still holding the failed lookup, for example
    // R.id.titleText when scoreText was found but titleText was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
