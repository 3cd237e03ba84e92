/*
 * Binds a squad list header to its home and away team names and to the card that forms the row.
 * inflate builds the card unattached, adds it to parent on request, then hands it to bind. bind
 * looks up awayTeamText and homeTeamText and throws a NullPointerException naming the first one
 * missing. It then casts the root to MaterialCardView for both rootView and rootCard.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Header row of a squad list with both team names; rootCard is the root.
 */
public final class ItemLiveScoreSquadTeamNamesBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialTextView awayTeamText;

  public final MaterialTextView homeTeamText;

  public final MaterialCardView rootCard;

  public ItemLiveScoreSquadTeamNamesBinding(MaterialCardView rootView, MaterialTextView awayTeamText,
      MaterialTextView homeTeamText, MaterialCardView rootCard) {
    this.rootView = rootView;
    this.awayTeamText = awayTeamText;
    this.homeTeamText = homeTeamText;
    this.rootCard = rootCard;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemLiveScoreSquadTeamNamesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps root as the card rather than parent, which both casts in bind require.
    View root = inflater.inflate(R.layout.item_live_score_squad_team_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLiveScoreSquadTeamNamesBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.awayTeamText;
      MaterialTextView awayTeamText = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamText == null) {
        break missingId;
      }

      id = R.id.homeTeamText;
      MaterialTextView homeTeamText = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root card is taken by casting
      // instead; rootCard and getRoot() return the same object.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      return new ItemLiveScoreSquadTeamNamesBinding((MaterialCardView) rootView, awayTeamText,
          homeTeamText, rootCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
