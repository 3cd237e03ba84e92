package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the team staff card. Slot 0 is the root card; slots 1 to 4 come from sViewsWithIds.
 */
public class ItemGrandTeamStaffBindingImpl extends ItemGrandTeamStaffBinding {

    // Maps view ids to their binding slots.
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362376, 1);
        sViewsWithIds.put(2131362862, 2);
        sViewsWithIds.put(2131362901, 3);
        sViewsWithIds.put(2131362902, 4);
    }

    public ItemGrandTeamStaffBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 is one more than the highest slot in sViewsWithIds (4), which leaves index 0 for
        // the root card read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemGrandTeamStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, so mDirtyFlags carries a single bit only.
        super(bindingComponent, root, 0);
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Written under the lock so hasPendingBindings() on another thread sees the pending bind. 0x1 replaces the
        // all-bits value set by the field initializer.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the pending-binding flags.
    @Override
    public final void executeBindings() {
        // Uses the same lock as hasPendingBindings(), so a reset cannot interleave with a check.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only 0 returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This initializer runs right after super(...) returns. The superclass constructor sees 0,
     * then all bits are set, then the constructor body writes 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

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
