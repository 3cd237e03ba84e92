/*
 * Builds the binding for the tab layout: mapBindings fills a two-slot array, with the card root in
 * slot 0 and the TabLayout in slot 1. The private constructor passes slot 1 up, tags the root with
 * this binding and raises the dirty flag. invalidateAll() raises the flag again later, and
 * executeBindings() only clears it, so hasPendingBindings() just reports whether a rebind is still
 * due.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public class ItemPlayerMasterTabBindingImpl extends ItemPlayerMasterTabBinding {

    public static final SparseIntArray viewIdIndex;

    /**
     * The -1 from the initializer is replaced by 1 in the constructor body, so after construction
     * the flag is only ever 0 or 1.
     */
    public long mDirtyFlags = -1L;

    public ItemPlayerMasterTabBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view,
                mapBindings(component, view, 2, null, viewIdIndex));
    }

    private ItemPlayerMasterTabBindingImpl(final DataBindingComponent component, final View view,
                                   final Object[] bindings) {
        // Slot 1 comes from the single id in viewIdIndex, and if that view is not a TabLayout the
        // cast throws ClassCastException.
        super(component, view, (TabLayout) bindings[1]);

        ((MaterialCardView) bindings[0]).setTag(null);

        setRootTag(view);

        synchronized (this) {
            // Raised before requestRebind() runs, so hasPendingBindings() reports pending work until executeBindings() resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    // View ids mapped to their index in the bindings array
    static {
        final SparseIntArray n = new SparseIntArray();
        viewIdIndex = n;
        n.put(2131362748, 1);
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
