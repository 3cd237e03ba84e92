package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor takes its views in a different order from the field declarations. Callers pass
 * image before title, and dateText after titleText.
 */
public abstract class ItemAuthorNewsBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final MaterialCardView card;

  public final MaterialTextView dateText;

  public final View divider;

  public final ImageView image;

  public final MaterialTextView title;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  static {
    // Zero, the same value passed first to super in the constructor.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemAuthorNewsBinding(Object _bindingComponent, View _root,
      MaterialCardView card, ImageView image, MaterialTextView title, MaterialTextView titleText,
      MaterialTextView dateText, MaterialTextView subtitleText, View divider) {
    super(0, _root, _bindingComponent);
    this.card = card;
    this.image = image;
    this.title = title;
    this.titleText = titleText;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}
