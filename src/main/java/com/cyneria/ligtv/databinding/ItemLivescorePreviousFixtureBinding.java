/*
 * Gives typed access to the ten child views of a previous-fixture card rooted in a
 * MaterialCardView. These are a team logo, a content layout, the date, home and away names and
 * scores, match time, status text and a divider. inflate() creates the
 * item_livescore_previous_fixture layout unattached, optionally adds it to the parent, and hands
 * it to bind(). bind() looks up every child by R.id in a fixed order and throws on the first
 * absent one. Otherwise it passes all of them to the constructor, which just stores them.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemLivescorePreviousFixtureBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    // Returns the card bind() received as rootView.
    return rootCard;
  }

  public ItemLivescorePreviousFixtureBinding(MaterialCardView rootCard,
      AppCompatImageView teamLogo, ConstraintLayout contentLayout,
      AppCompatTextView dateText, AppCompatTextView homeName,
      AppCompatTextView awayName, AppCompatTextView homeScore,
      AppCompatTextView awayScore, AppCompatTextView matchTime,
      AppCompatTextView statusText, View divider) {
    this.rootCard = rootCard;
    this.teamLogo = teamLogo;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.homeName = homeName;
    this.awayName = awayName;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
    this.matchTime = matchTime;
    this.statusText = statusText;
    this.divider = divider;
  }

  public final MaterialCardView rootCard;

  public final AppCompatTextView awayName;

  public final AppCompatTextView awayScore;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView dateText;

  public final AppCompatTextView homeName;

  public final AppCompatTextView homeScore;

  public final AppCompatImageView teamLogo;

  public final AppCompatTextView statusText;

  public final AppCompatTextView matchTime;

  public final View divider;

  public static ItemLivescorePreviousFixtureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so this returns the new root; attaching here would make inflate return
    // parent, and bind() would then search the wrong view.
    View root = inflater.inflate(R.layout.item_livescore_previous_fixture, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLivescorePreviousFixtureBinding bind(View rootView) {
    // Records the id currently being sought; if dateText is absent after teamLogo and
    // contentLayout were found, id is R.id.dateText at the break and the message names dateText.
    int id;
    missingId: {
      id = R.id.teamLogo;
      AppCompatImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.homeName;
      AppCompatTextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.awayName;
      AppCompatTextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.homeScore;
      AppCompatTextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.awayScore;
      AppCompatTextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.matchTime;
      AppCompatTextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All ten lookups succeeded here; the cast needs the root to be a MaterialCardView or it
      // throws ClassCastException.
      return new ItemLivescorePreviousFixtureBinding((MaterialCardView) rootView, teamLogo, contentLayout, dateText, homeName, awayName, homeScore, awayScore, matchTime, statusText, divider);
    }
    // Maps the numeric id back to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
