package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a two-row subject item. Every view is final and fixed at construction.
 */
public abstract class ItemBottomSheetContactSubjectBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView icon;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final TextView subtitleText;

  public final TextView titleText;

  static {
    // Zero, the same value passed first to super in the constructor.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemBottomSheetContactSubjectBinding(Object _bindingComponent, View _root,
      ImageView icon, LinearLayout firstRow, LinearLayout secondRow,
      TextView subtitleText, TextView titleText) {
    super(0, _root, _bindingComponent);
    this.icon = icon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
