/*
 * Declares the data-binding base for a contact subject row with an icon, two LinearLayout rows and
 * title and subtitle text, each set once by the constructor. inflate goes through the data binding
 * runtime with the default component to build the subclass.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.R;

public abstract class ItemBottomSheetContactSubjectBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView icon;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final TextView subtitleText;

  public final TextView titleText;

  static {
    // Zero here and in the super call below means no observable fields are tracked.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemBottomSheetContactSubjectBinding(Object _bindingComponent, View _root,
      ImageView icon, LinearLayout firstRow, LinearLayout secondRow,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static ItemBottomSheetContactSubjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_sheet_contact_subject, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
