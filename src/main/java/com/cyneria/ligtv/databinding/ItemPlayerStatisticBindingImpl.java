/*
 * Builds the statistic row binding from a four-slot array: the CardView root sits in slot 0, and
 * the two text views and the divider sit in slots 1 to 3, found by the ids in viewIdIndex.
 * Construction routes through the public constructor to the parent, tags the root and calls
 * invalidateAll(). After that, j() and invalidateAll() raise the dirty flag and request a rebind,
 * and executeBindings() only lowers it.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Dirty state goes 0 after construction, 1 after invalidateAll(), and back to 0 after executeBindings().
 */
public class ItemPlayerStatisticBindingImpl extends ItemPlayerStatisticBinding {

    public static final SparseIntArray viewIdIndex;

    public long mDirtyFlags;

    public ItemPlayerStatisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    private ItemPlayerStatisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become labelView and valueView in that order, so the id put at index 1
        // (2131362929) is the label and 2131362930 is the value.
        this(bindingComponent, root, (CardView) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (View) bindings[3]);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemPlayerStatisticBindingImpl(final Object component, final View view, final CardView cardView,
                                 final MaterialTextView labelView, final MaterialTextView valueView,
                                 final View dividerView) {
        super(component, view, cardView, labelView, valueView, dividerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Has the same effect as invalidateAll(): it sets the flag to 1 under the lock and requests a
     * rebind.
     */
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // View ids mapped to their index in the bindings array
    static {
        final SparseIntArray n = new SparseIntArray();
        viewIdIndex = n;
        n.put(2131362929, 1);
        viewIdIndex.put(2131362930, 2);
        viewIdIndex.put(2131362973, 3);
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
