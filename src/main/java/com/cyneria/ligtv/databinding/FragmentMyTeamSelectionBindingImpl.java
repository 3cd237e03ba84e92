/*
 * Binds the team selection layout. sViewsWithIds assigns seven ids to slots 1 to 7, mapBindings
 * collects the matching views into an eight-slot array, and the private constructor passes slots
 * 6, 7, 2, 3 and 4 to the superclass. Binding writes to no view; the dirty flag set at creation
 * and by invalidateAll is only cleared by executeBindings.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import com.cyneria.ligtv.R;

public class FragmentMyTeamSelectionBindingImpl extends FragmentMyTeamSelectionBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        // The view with id selectionRecyclerView lands in slot 2 and becomes the recyclerView
        // field.
        sViewsWithIds.put(R.id.selectionRecyclerView, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.buttonLayout, 5);
        sViewsWithIds.put(R.id.btnPickTeam, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    public FragmentMyTeamSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots fit indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    // bindings holds the layout's views by the slots in sViewsWithIds; slot 0 is the root
    private FragmentMyTeamSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers: the button from 6 and
        // the progress bar from 7 come first, then the recycler view, tabs and pager from 2, 3 and
        // 4.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the flag holds 0x2 rather than all ones once
        // the constructor ends.
        synchronized(this) {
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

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
