/*
 * Finds a FrameLayout root, a list and a progress bar in an inflated view tree. It passes the list
 * and progress bar to the parent and keeps the root in its own field. A single dirty flag drives
 * hasPendingBindings: the constructor and invalidateAll set it, and executeBindings clears it.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSelectionTeamsFavoriteTeamsBindingImpl extends FragmentSelectionTeamsFavoriteTeamsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 becomes the list and slot 2 the progress bar in the private constructor.
        sViewsWithIds.put(2131362652, 1);
        sViewsWithIds.put(2131362474, 2);
    }

    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public FragmentSelectionTeamsFavoriteTeamsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentSelectionTeamsFavoriteTeamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // The root sits at slot 0 and is kept so callers can reach the FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Value 2 stays until executeBindings runs; the requestRebind call below schedules
                // that run.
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
            // Resets the flag to 0 without updating any view, because nothing is bound.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 1 makes hasPendingBindings return true again until the scheduled
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so field changes never cause a rebind.
        return false;
    }
}
