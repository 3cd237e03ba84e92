/*
 * Maps two view ids into a three-slot bindings array, with the root in slot 0, and passes them to
 * the base; the dirty flag set here only schedules a rebind that clears it.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class GoalsOfWeekFragmentBindingImpl extends GoalsOfWeekFragmentBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Uses the same two ids that fill the recycler and the progress bar in the goals layout, here
    // in slots 1 and 2.
    sViewsWithIds.put(2131362642, 1);
    sViewsWithIds.put(2131362474, 2);
  }

  public GoalsOfWeekFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private GoalsOfWeekFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ProgressBar) bindings[2]
        , (RecyclerView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        // The field initializer has already run, so this replaces all ones with a single bit
        // before requestRebind schedules the pending bindings.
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
    // Reports every variable id as handled while storing nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
