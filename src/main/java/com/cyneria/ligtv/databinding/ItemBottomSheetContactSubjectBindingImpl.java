/*
 * Maps five view ids into a six-slot array, with the root LinearLayout in slot 0, and passes the
 * slots to the base constructor; a dirty flag schedules a rebind that only clears itself.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBottomSheetContactSubjectBindingImpl extends ItemBottomSheetContactSubjectBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 becomes secondRow and slot 3 becomes firstRow, so the listed order is not the row
    // order; slot 2, from tvTitle, fills titleText, slot 4 fills icon and slot 5 fills
    // subtitleText.
    sViewsWithIds.put(2131362471, 1);
    sViewsWithIds.put(com.cyneria.ligtv.R.id.tvTitle, 2);
    sViewsWithIds.put(2131362468, 3);
    sViewsWithIds.put(2131362398, 4);
    sViewsWithIds.put(2131362886, 5);
  }

  public ItemBottomSheetContactSubjectBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ItemBottomSheetContactSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so the data binding runtime can find it from the view
    // later.
    setRootTag(root);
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
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
