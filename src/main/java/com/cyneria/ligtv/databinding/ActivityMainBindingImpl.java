/*
 * Concrete binding for a layout with a LinearLayout root and one other listed view. mapBindings()
 * fills a two-slot array from the static table, and the constructor casts the slots, registers the
 * root and marks the binding dirty. A rebind only clears the flag, since there are no variables to
 * write.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Single entry: the listed id goes to slot 1, after the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361944, 1);
    }

    public ActivityMainBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: the root plus one table entry.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // No view is stored on the base class, and 0 is the count of observable fields.
        super(dataBindingComponent, view, 0);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Flags start at 1, so hasPendingBindings() reports pending work until executeBindings() clears it.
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the same value the constructor sets, so invalidating returns the binding to
            // its just-built pending state.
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
