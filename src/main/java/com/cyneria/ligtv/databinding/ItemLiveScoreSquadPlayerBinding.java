/*
 * Gives typed access to the nine child views of a squad player card rooted in a MaterialCardView.
 * inflate() builds the item_live_score_squad_player layout detached, optionally adds it to the
 * parent, and then calls bind(). bind() looks up each child by R.id in a fixed order and throws on
 * the first one that is absent. Only after all nine are found does the constructor store them.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemLiveScoreSquadPlayerBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return rootCard;
  }

  public ItemLiveScoreSquadPlayerBinding(MaterialCardView rootCard, ConstraintLayout leftLayout,
      ConstraintLayout contentLayout, LinearLayout photoLayout,
      LinearLayout infoLayout, MaterialTextView nameText,
      MaterialTextView numberText, MaterialTextView positionText,
      MaterialTextView ageText, View divider) {
    this.rootCard = rootCard;
    this.leftLayout = leftLayout;
    this.contentLayout = contentLayout;
    this.photoLayout = photoLayout;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.numberText = numberText;
    this.positionText = positionText;
    this.ageText = ageText;
    this.divider = divider;
  }

  public final MaterialCardView rootCard;

  public final MaterialTextView ageText;

  public final MaterialTextView numberText;

  public final ConstraintLayout contentLayout;

  public final LinearLayout photoLayout;

  public final MaterialTextView nameText;

  public final MaterialTextView positionText;

  public final View divider;

  public final ConstraintLayout leftLayout;

  public final LinearLayout infoLayout;

  public static ItemLiveScoreSquadPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the new root rather than parent, which is what
    // bind() must search; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_live_score_squad_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the root whether or not it was just added to parent, so the same lookups apply
    // either way.
    return bind(root);
  }

  public static ItemLiveScoreSquadPlayerBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing; if
    // leftLayout is missing, the message names leftLayout and the other eight are never looked up.
    int id;
    missingId: {
      id = R.id.leftLayout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      MaterialTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.positionText;
      MaterialTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.ageText;
      MaterialTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a MaterialCardView.
      return new ItemLiveScoreSquadPlayerBinding((MaterialCardView) rootView, leftLayout, contentLayout, photoLayout, infoLayout, nameText, numberText, positionText, ageText, divider);
    }
    // Converts the id to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning a binding that holds null views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
