/*
 * Concrete binding for a layout with a LinearLayout root and one listed child. mapBindings() fills
 * a two-slot array, with the root in slot 0 and the listed id in slot 1. The constructor casts
 * both, registers the root and starts a rebind. Rebinding only clears the pending flag, as there
 * are no variables to bind.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BottomSheetContactSubjectBindingImpl extends BottomSheetContactSubjectBinding {
    /**
     * One id, mapped to slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362639, 1);
    }

    public BottomSheetContactSubjectBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Array length 2: the root plus the single table entry.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private BottomSheetContactSubjectBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        // Slot 1 is cast to RecyclerView here; a layout where that id names another view type
        // would fail this cast.
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Set to 1 before requestRebind() runs, under the same lock as executeBindings() and hasPendingBindings().
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means executeBindings() has run since the last invalidation.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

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
