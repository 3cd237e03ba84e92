package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for a live score match card. getRoot() returns rootCard exactly as it was passed
 * in.
 */
public final class ItemLiveScoreDetailMatchBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return rootCard;
  }

  /**
   * Arguments are positional and ten of them are AppCompatTextView. Swapping two, for example
   * homeScore and awayScore, still compiles but binds them reversed.
   */
  public ItemLiveScoreDetailMatchBinding(MaterialCardView rootCard, ImageView homeLogo,
      ImageView awayLogo, LinearLayout scoreLayout,
      AppCompatTextView homeName, AppCompatTextView awayName,
      AppCompatTextView homeScore, AppCompatTextView awayScore,
      AppCompatTextView matchTime, AppCompatTextView matchStatus,
      AppCompatTextView competitionName, AppCompatTextView venueName,
      AppCompatTextView dateText, TextView headerTitle, TextView subtitle,
      AppCompatTextView extraInfo, AppCompatTextView footerText,
      View divider) {
    // Each view is stored as given with no null check, so a null surfaces only when that field is
    // used.
    this.rootCard = rootCard;
    this.homeLogo = homeLogo;
    this.awayLogo = awayLogo;
    this.scoreLayout = scoreLayout;
    this.homeName = homeName;
    this.awayName = awayName;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
    this.matchTime = matchTime;
    this.matchStatus = matchStatus;
    this.competitionName = competitionName;
    this.venueName = venueName;
    this.dateText = dateText;
    this.headerTitle = headerTitle;
    this.subtitle = subtitle;
    this.extraInfo = extraInfo;
    this.footerText = footerText;
    this.divider = divider;
  }

  public final MaterialCardView rootCard;

  public final ImageView awayLogo;

  public final ImageView homeLogo;

  public final AppCompatTextView awayName;

  public final AppCompatTextView awayScore;

  public final TextView subtitle;

  public final AppCompatTextView footerText;

  public final AppCompatTextView competitionName;

  public final LinearLayout scoreLayout;

  public final AppCompatTextView homeName;

  public final AppCompatTextView dateText;

  public final AppCompatTextView extraInfo;

  public final AppCompatTextView homeScore;

  public final AppCompatTextView matchTime;

  public final AppCompatTextView matchStatus;

  public final View divider;

  public final TextView headerTitle;

  public final AppCompatTextView venueName;
}
