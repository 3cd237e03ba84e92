/*
 * Builds the league row binding from a three-slot array and the root, delegating to a public
 * constructor that takes the views directly; one dirty flag marks a pending rebind.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemBottomSheetLeagueBindingImpl extends ItemBottomSheetLeagueBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 fills ivFlag, and slot 2, found by tvTitle, fills nameText.
    sViewsWithIds.put(2131362404, 1);
    sViewsWithIds.put(com.cyneria.ligtv.R.id.tvTitle, 2);
  }

  public ItemBottomSheetLeagueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemBottomSheetLeagueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // container is slot 0, the root LinearLayout itself, so container and the root view are one
    // object.
    this(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty flag from zero to one and queues a rebind.
    invalidateAll();
  }

  public ItemBottomSheetLeagueBindingImpl(Object bindingComponent, View root, ImageView ivFlag,
      LinearLayout container, TextView nameText) {
    super(bindingComponent, root, ivFlag, container, nameText);
  }

  public final void invalidateAll() {
    synchronized(this) {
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports any variable id as set, keeping nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
