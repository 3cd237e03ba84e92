/*
 * Holds typed references to the seventeen child views of a match card whose root is a
 * MaterialCardView. The static bind() looks up each child by its R.id in a fixed order. It stops
 * at the first child that is absent and throws. Otherwise it passes all of the children, along
 * with the cast root, to the constructor, which only stores them. getRoot() hands back that root
 * card, so callers reach the card and all of its children through one object.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemLiveScoreDetailMatchBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    // Returns the same view bind() received as rootView, typed as the card.
    return rootCard;
  }

  /**
   * Stores each argument as given, with no null or type checks; bind() is what ensures every
   * reference is non-null and of the declared type before calling it.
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

  /**
   * Accepts only a rootView that is itself a MaterialCardView and has every listed child below it;
   * a child of the wrong widget type fails with ClassCastException at its assignment, since
   * findChildViewById takes its result type from the variable it is assigned to.
   */
  public static ItemLiveScoreDetailMatchBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // constructor; the block's last statement returns, so a break is the only way out to the
    // throw. For example, if homeLogo is found but awayLogo is not, id still holds R.id.awayLogo
    // at the break, so the message names awayLogo and no later view is checked.
    missingId: {
      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.awayLogo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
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

      id = R.id.matchStatus;
      AppCompatTextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.competitionName;
      AppCompatTextView competitionName = ViewBindings.findChildViewById(rootView, id);
      if (competitionName == null) {
        break missingId;
      }

      id = R.id.venueName;
      AppCompatTextView venueName = ViewBindings.findChildViewById(rootView, id);
      if (venueName == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      AppCompatTextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a MaterialCardView.
      return new ItemLiveScoreDetailMatchBinding((MaterialCardView) rootView, homeLogo, awayLogo,
          scoreLayout, homeName, awayName, homeScore, awayScore, matchTime, matchStatus,
          competitionName, venueName, dateText, headerTitle, subtitle, extraInfo, footerText,
          divider);
    }
    // Turns the numeric id into its full resource name, so the message shows package, type and
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a binding made by bind() never carries a null child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
