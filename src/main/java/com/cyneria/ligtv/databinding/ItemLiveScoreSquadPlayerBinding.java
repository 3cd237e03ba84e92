package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a squad player card; rootCard is the root.
 */
public final class ItemLiveScoreSquadPlayerBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return rootCard;
  }

  /**
   * Arguments are positional. Four MaterialTextView, two ConstraintLayout and two LinearLayout
   * parameters share types, so a swap within a type compiles and binds the wrong view.
   */
  public ItemLiveScoreSquadPlayerBinding(MaterialCardView rootCard, ConstraintLayout leftLayout,
      ConstraintLayout contentLayout, LinearLayout photoLayout,
      LinearLayout infoLayout, MaterialTextView nameText,
      MaterialTextView numberText, MaterialTextView positionText,
      MaterialTextView ageText, View divider) {
    // Stored as given with no null check.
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
}
