/*
 * Holds a flag image, a LinearLayout container and a name text for a league row, assigned once by
 * the constructor, with zero observable fields passed to the base.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBottomSheetLeagueBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final LinearLayout container;

  public final ImageView ivFlag;

  public final TextView nameText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemBottomSheetLeagueBinding(Object _bindingComponent, View _root,
      ImageView ivFlag, LinearLayout container, TextView nameText) {
    super(_bindingComponent, _root, 0);
    this.ivFlag = ivFlag;
    this.container = container;
    this.nameText = nameText;
  }
}
