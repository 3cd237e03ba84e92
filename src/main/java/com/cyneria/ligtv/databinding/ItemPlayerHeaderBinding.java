/*
 * Abstract data-binding base for the player header item that stores typed references to twelve
 * views. These range from the background image and logo to the title, date, an action button and
 * three dividers. inflate() delegates to ViewDataBinding.inflateInternal with
 * R.layout.item_player_header and the default binding component. The concrete binding is therefore
 * created through the data binding machinery rather than in this class.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemPlayerHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    // Fixed at 0 by this static initializer; the field is final.
    DEFAULT_VALUE = 0;
  }

  public final MaterialButton actionButton;

  public final MaterialTextView descriptionText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView dateText;

  public final ImageView backgroundImage;

  public final View bottomDivider;

  public final ImageView icon;

  public final LinearLayout infoLayout;

  public final MaterialTextView titleText;

  public final View topDivider;

  public final ImageView logo;

  public final View middleDivider;

  public ItemPlayerHeaderBinding(Object _bindingComponent, View _root,
      ImageView backgroundImage, ImageView logo, ImageView icon,
      LinearLayout infoLayout, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView dateText,
      MaterialButton actionButton, MaterialTextView descriptionText,
      View topDivider, View middleDivider, View bottomDivider) {
    // A local field count of 0 means no observable fields are tracked; the twelve views are stored
    // exactly as passed.
    super(_bindingComponent, _root, 0);
    this.backgroundImage = backgroundImage;
    this.logo = logo;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  public static ItemPlayerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, and the default component from DataBindingUtil is used
    // because this overload takes none.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_player_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
