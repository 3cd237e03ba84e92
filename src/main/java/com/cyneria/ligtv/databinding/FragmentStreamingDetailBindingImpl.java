/*
 * Finds a detail layout's FrameLayout root and its list. The list goes to the parent and the root
 * is kept here. One dirty flag tracks pending rebinds: the constructor sets it and executeBindings
 * clears it.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentStreamingDetailBindingImpl extends FragmentStreamingDetailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The single id maps to slot 1, which becomes the list.
        sViewsWithIds.put(2131362642, 1);
    }

    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public FragmentStreamingDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 plus the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentStreamingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that let mapBindings locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Dirty value 2 is nonzero, so hasPendingBindings returns true until
                // executeBindings resets the flag to 0.
                mDirtyFlags = 2L;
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
        // Clears the flag without touching any view, since no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0L;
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
        // All variable ids are accepted and no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
