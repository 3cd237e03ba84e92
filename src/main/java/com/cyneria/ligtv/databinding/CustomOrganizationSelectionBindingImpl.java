/*
 * Concrete binding that resolves six listed views into slots 1 to 6 of a seven-slot array, with
 * the root in slot 0. It then passes four buttons and a list to the base class in an order that
 * does not follow the slot numbers. As in the sibling bindings, one flag records pending work and
 * a rebind only clears it.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class CustomOrganizationSelectionBindingImpl extends CustomOrganizationSelectionBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers come from this table, not from button order. Slot 3 ends up as firstButton,
        // slot 5 as secondButton, slot 2 as thirdButton and slot 4 as fourthButton.
        sparseIntArray.put(2131362451, 1);
        sparseIntArray.put(2131361959, 2);
        sparseIntArray.put(2131361957, 3);
        sparseIntArray.put(2131361962, 4);
        sparseIntArray.put(2131361958, 5);
        sparseIntArray.put(2131362650, 6);
    }

    public CustomOrganizationSelectionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: the root plus six entries.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private CustomOrganizationSelectionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast argument must line up with the base constructor's parameters. Swapping two
        // slots here would swap which button the firstButton or secondButton field holds.
        super(dataBindingComponent, view, (MaterialButton) bindings[3], (MaterialButton) bindings[5], (MaterialButton) bindings[2], (MaterialButton) bindings[4], (RecyclerView) bindings[6]);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marked pending before requestRebind() so that hasPendingBindings() returns true.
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
