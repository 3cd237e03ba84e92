package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for a previous fixture card; rootCard is the root.
 */
public final class ItemLivescorePreviousFixtureBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return rootCard;
  }

  /**
   * Arguments are positional and seven are AppCompatTextView. Swapping homeScore and awayScore, or
   * homeName and awayName, still compiles.
   */
  public ItemLivescorePreviousFixtureBinding(MaterialCardView rootCard,
      AppCompatImageView teamLogo, ConstraintLayout contentLayout,
      AppCompatTextView dateText, AppCompatTextView homeName,
      AppCompatTextView awayName, AppCompatTextView homeScore,
      AppCompatTextView awayScore, AppCompatTextView matchTime,
      AppCompatTextView statusText, View divider) {
    // Stored as given with no null check.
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
}
