/*
 * Abstract data-binding base that stores typed references to twelve views of a goal event card,
 * including its MaterialCardView, leaving view lookup and rebind logic to subclasses.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemPlayerGoalEventBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    // Fixed at 0 by this static initializer; being final, it cannot change afterwards.
    DEFAULT_VALUE = 0;
  }

  public final ImageView goalIcon;

  public final LinearLayout leftLayout;

  public final MaterialTextView minuteText;

  public final ImageView playerImage;

  public final MaterialTextView playerName;

  public final MaterialTextView assistName;

  public final LinearLayout rightLayout;

  public final MaterialTextView scoreText;

  public final View divider;

  public final ImageView teamLogo;

  public final MaterialCardView rootCard;

  public final MaterialTextView teamName;

  public ItemPlayerGoalEventBinding(Object _bindingComponent, View _root,
      ImageView playerImage, ImageView teamLogo, ImageView goalIcon,
      LinearLayout leftLayout, LinearLayout rightLayout, MaterialCardView rootCard,
      MaterialTextView playerName, MaterialTextView minuteText, MaterialTextView assistName,
      MaterialTextView scoreText, MaterialTextView teamName, View divider) {
    // Passes 0 as the local field count, so ViewDataBinding tracks no observable fields for this
    // binding; the view arguments are then stored as given, without checks.
    super(_bindingComponent, _root, 0);
    this.playerImage = playerImage;
    this.teamLogo = teamLogo;
    this.goalIcon = goalIcon;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.rootCard = rootCard;
    this.playerName = playerName;
    this.minuteText = minuteText;
    this.assistName = assistName;
    this.scoreText = scoreText;
    this.teamName = teamName;
    this.divider = divider;
  }
}
