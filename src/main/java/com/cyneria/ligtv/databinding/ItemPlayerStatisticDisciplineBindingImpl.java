/*
 * Builds the binding for a card layout with two text views: mapBindings fills a three-slot array
 * using viewIdIndex, the card root takes slot 0, and slots 1 and 2 go to the parent as nameView
 * and valueView. The constructor then tags the root, raises the dirty flag and requests a rebind.
 * executeBindings() clears the flag without touching the views.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ItemPlayerStatisticDisciplineBindingImpl extends ItemPlayerStatisticDisciplineBinding {

    public static final SparseIntArray viewIdIndex;

    public long mDirtyFlags = -1L;

    public ItemPlayerStatisticDisciplineBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view,
                mapBindings(component, view, 3, null, viewIdIndex));
    }

    private ItemPlayerStatisticDisciplineBindingImpl(final DataBindingComponent component, final View view,
                                           final Object[] bindings) {
        // Slot 0 has no field here, and it is cast to MaterialCardView only to clear its tag.
        super(component, view, (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);

        ((MaterialCardView) bindings[0]).setTag(null);

        setRootTag(view);

        synchronized (this) {
            // Raised before requestRebind() so that hasPendingBindings() is true from here until executeBindings().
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
        // Id 2131362907 lands in slot 1 and becomes nameView, and 2131362958 lands in slot 2 and
        // becomes valueView.
        n.put(2131362907, 1);
        viewIdIndex.put(2131362958, 2);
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
