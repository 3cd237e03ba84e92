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
        this(bindingComponent, root, ViewDataBinding.e(root, 5, sViewsWithIds));
    }
    private ItemGrandTeamStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, so mDirtyFlags carries a single bit only.
        super(0, root, bindingComponent);
        ((MaterialCardView) bindings[0]).setTag(null);
        h(root);
        // Written under the lock so b() on another thread sees the pending bind. 0x1 replaces the
        // all-bits value set by the field initializer.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        f();
    }

    // Clears the pending-binding flags.
    @Override
    public final void a() {
        // Uses the same lock as b(), so a reset cannot interleave with a check.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean b() {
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
}
