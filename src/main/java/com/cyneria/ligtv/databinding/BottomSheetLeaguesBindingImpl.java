/*
 * Concrete binding that maps one listed id to slot 1 of a two-slot array and passes that slot to
 * the base class as its RecyclerView, with a LinearLayout root in slot 0. The constructor
 * registers the root and marks the binding pending. The lifecycle methods then toggle that one
 * flag between 1 and 0.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BottomSheetLeaguesBindingImpl extends BottomSheetLeaguesBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is what the constructor hands over as recyclerView.
        sparseIntArray.put(2131362643, 1);
    }

    public BottomSheetLeaguesBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private BottomSheetLeaguesBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Only slot 1 is kept; using a different slot here would pass the wrong view or make the
        // cast fail.
        super(dataBindingComponent, view, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Zeroing here makes hasPendingBindings() return false until flags are set again.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flag to 1 and rebinds, matching the state the constructor leaves.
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
