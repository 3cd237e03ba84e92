package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ItemAuthorNewsBindingImpl extends ItemAuthorNewsBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362824, 1);
    sViewsWithIds.put(com.obsalio.nmfcm.R.id.tvTitle, 2);
    sViewsWithIds.put(2131362816, 3);
    sViewsWithIds.put(2131362975, 4);
    sViewsWithIds.put(2131361929, 5);
    sViewsWithIds.put(2131362957, 6);
  }

  /**
   * The views arrive already resolved. mDirtyFlags keeps its default of 0, so hasPendingBindings
   * is false until invalidateAll runs.
   */
  public ItemAuthorNewsBindingImpl(Object bindingComponent, View root, MaterialCardView card,
      ImageView image, MaterialTextView title, MaterialTextView titleText,
      MaterialTextView dateText, MaterialTextView subtitleText, View divider) {
    super(bindingComponent, root, card, image, title, titleText, dateText, subtitleText, divider);
  }

  public final void invalidateAll() {
    synchronized(this) {
        // Setting any bit makes hasPendingBindings return true. executeBindings clears the flags
        // back to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
