/*
 * Concrete binding that resolves three listed views into slots 1 to 3 of a four-slot array, with
 * the root in slot 0. It passes the list and the toolbar to the base class. One flag tracks
 * pending work: the constructor and invalidateAll() set it to 1 before requesting a rebind,
 * executeBindings() sets it to 0, and hasPendingBindings() tests it.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityWidgetConfigurationBindingImpl extends ActivityWidgetConfigurationBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 initializer never survives construction, because the constructor overwrites it with
     * 1.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361921, 1);
        sparseIntArray.put(2131362783, 2);
        sparseIntArray.put(2131362624, 3);
    }

    public ActivityWidgetConfigurationBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityWidgetConfigurationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 is passed as recyclerView and slot 2 as toolbar, matching the order of the base
        // constructor's parameters.
        super(dataBindingComponent, view, (RecyclerView) bindings[3], (CustomDigiMaterialToolbar) bindings[2]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; there are no bound variables to write.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, not just 1.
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
