/*
 * Binds a layout whose root is a LinearLayout holding a MaterialTextView and a RecyclerView,
 * located by their ids in viewIdIndex. The public constructor has mapBindings fill a three-slot
 * array. The private one hands slots 2 and 1 to the parent, then raises the dirty flag and
 * schedules a rebind. The flag then moves between 1 and 0 through invalidateAll() and
 * executeBindings(), and executeBindings() writes nothing to the views.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.cyneria.ligtv.R;

public class ItemPlayerHorizontalParentBindingImpl extends ItemPlayerHorizontalParentBinding {

    /**
     * The ids here map to slots 1 and 2, and slot 0 holds the root LinearLayout that the private
     * constructor casts.
     */
    public static final SparseIntArray viewIdIndex;

    public long mDirtyFlags = -1L;

    public ItemPlayerHorizontalParentBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view,
                mapBindings(component, view, 3, null, viewIdIndex));
    }

    private ItemPlayerHorizontalParentBindingImpl(final DataBindingComponent component, final View view,
                                          final Object[] bindings) {
        super(component, view, (RecyclerView) bindings[2], (MaterialTextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(view);

        synchronized (this) {
            // Set before requestRebind() is called, so hasPendingBindings() is true from here until executeBindings() clears it.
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
        n.put(R.id.tvTitle, 1);
        viewIdIndex.put(2131362646, 2);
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
        // Accepts every variable id and drops the value, so no variable can mark this binding
        // dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
