/*
 * Concrete binding for a ConstraintLayout root containing a progress bar, a tab strip and a pager.
 * mapBindings fills four slots from the id map, and the private constructor casts slots 1 to 3
 * into the base fields and clears the root's tag. It then links the binding to the root and marks
 * it dirty so a rebind is scheduled, and that rebind only zeroes the flag.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TournamentBaseFragmentBindingImpl extends TournamentBaseFragmentBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyneria.ligtv.R.id.progressBar, 1);
        sViewsWithIds.put(com.cyneria.ligtv.R.id.tabLayout, 2);
        // Here the slot order matches the constructor's argument order, progressBar at 1,
        // tabLayout at 2 and viewPager at 3, unlike the team variant.
        sViewsWithIds.put(com.cyneria.ligtv.R.id.viewPager, 3);
    }

    public TournamentBaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root and 1 to 3 for the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TournamentBaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The constructor writes 0x2 and invalidateAll writes 0x1; both are nonzero, so
                // hasPendingBindings returns true until executeBindings clears the flag.
                mDirtyFlags = 0x2L;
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

    // nothing to bind; only clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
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
        // Reports success for any id while discarding the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
