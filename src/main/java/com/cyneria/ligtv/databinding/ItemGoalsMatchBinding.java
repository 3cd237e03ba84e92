package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for a match card. The MaterialCardView passed in is the root.
 */
public final class ItemGoalsMatchBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ImageButton button;

  public final ImageView image;

  public final ImageView logo;

  public final ConstraintLayout container;

  public final LinearLayout layout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView infoText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView scoreText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView timeText;

  /**
   * The parameter order differs from the field order: dateText comes before infoText here.
   * Positional callers must follow this list, not the fields.
   */
  public ItemGoalsMatchBinding(MaterialCardView rootView, ImageButton button,
      ImageView image, ImageView logo, ConstraintLayout container,
      LinearLayout layout, RecyclerView recyclerView,
      AppCompatTextView dateText, AppCompatTextView infoText,
      AppCompatTextView scoreText, AppCompatTextView titleText,
      AppCompatTextView timeText) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.logo = logo;
    this.container = container;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.infoText = infoText;
    this.dateText = dateText;
    this.scoreText = scoreText;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
