/*
 * Finds a sub menu layout's FrameLayout root and its list, passes the list to the parent and keeps
 * the root. A single dirty flag tracks pending rebinds: the constructor and invalidateAll set it,
 * and executeBindings clears it.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSubMenuBindingImpl extends FragmentSubMenuBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The one id maps to slot 1, cast to the list in the private constructor.
        sViewsWithIds.put(2131362651, 1);
    }

    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public FragmentSubMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 plus the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentSubMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the binding can be retrieved from the view.
        setRootTag(root);
        synchronized(this) {
                // Starting at 2 keeps hasPendingBindings true until the rebind requested below
                // runs executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 1 marks the binding dirty again; requestRebind then schedules the call that
            // clears it.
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
        // Returns false, so no field change leads to a rebind.
        return false;
    }
}
