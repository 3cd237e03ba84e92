/*
 * Builds the binding for that layout by walking the inflated view tree once, mapping each listed
 * view id to an array slot and handing the slots to the base constructor. Dirty flags only mark a
 * pending rebind, and executeBindings clears them without touching any view.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class GoalsFragmentBindingImpl extends GoalsFragmentBinding {
  /**
   * Maps view id to array slot for slots 1 to 4; slot 0 holds the root, which is cast below to
   * ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362461, 1);
    sViewsWithIds.put(2131362649, 2);
    sViewsWithIds.put(2131362642, 3);
    sViewsWithIds.put(2131362474, 4);
  }

  public GoalsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for five slots: one per listed id plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private GoalsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 3 cross over: the id put at 2 becomes secondRecyclerView and the one put at 3
    // becomes recyclerView.
    super(bindingComponent, root
        , (LinearLayout) bindings[1]
        , (ProgressBar) bindings[4]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
