package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for a match summary event row; rootCard is the root.
 */
public final class ItemMatchSummaryEventBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return rootCard;
  }

  /**
   * The home and away icons, the left and right layouts, and the three TextView parameters each
   * share a type, so only argument position tells them apart.
   */
  public ItemMatchSummaryEventBinding(MaterialCardView rootCard, ImageView homeIcon,
      ImageView awayIcon, LinearLayout leftLayout,
      LinearLayout rightLayout, TextView leftText, TextView timeText,
      TextView rightText) {
    // Stored as given with no null check.
    this.rootCard = rootCard;
    this.homeIcon = homeIcon;
    this.awayIcon = awayIcon;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftText = leftText;
    this.timeText = timeText;
    this.rightText = rightText;
  }

  public final MaterialCardView rootCard;

  public final ImageView awayIcon;

  public final TextView rightText;

  public final TextView timeText;

  public final LinearLayout leftLayout;

  public final TextView leftText;

  public final LinearLayout rightLayout;

  public final ImageView homeIcon;
}
