package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * The root is the HorizontalScrollView itself. The chip group is held as a separate child
 * reference.
 */
public final class ItemChipperSelectionBinding implements ViewBinding {
  public final HorizontalScrollView rootView;

  public final ChipGroup chipGroup;

  public ItemChipperSelectionBinding(HorizontalScrollView rootView,
      ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
