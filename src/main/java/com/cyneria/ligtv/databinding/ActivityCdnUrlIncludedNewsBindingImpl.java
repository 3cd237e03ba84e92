/*
 * Concrete binding that looks up three views by id, hands two of them to the base class and tracks
 * a single pending-rebind flag. mapBindings() fills a four-slot array, with the root in slot 0 and
 * each listed id in the slot the static table gives it. The constructor then casts the slots,
 * registers the root and marks the binding dirty. executeBindings() has no variables to write, so
 * a rebind only clears the flag that hasPendingBindings() reads.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityCdnUrlIncludedNewsBindingImpl extends ActivityCdnUrlIncludedNewsBinding {
    /**
     * Maps a view id to its slot in the bindings array; the three entries fill slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361921, 1);
        sparseIntArray.put(2131362783, 2);
        sparseIntArray.put(2131362319, 3);
    }

    public ActivityCdnUrlIncludedNewsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The 4 is the array length: the root plus the three table entries.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityCdnUrlIncludedNewsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 becomes fragmentContainer and slot 2 becomes toolbar. Editing the table without
        // updating this line would hand the base class the wrong views or make the casts fail.
        super(dataBindingComponent, view, (FragmentContainerView) bindings[3], (CustomDigiMaterialToolbar) bindings[2]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Locked like executeBindings() and hasPendingBindings(), which read and write the same flags.
        synchronized (this) {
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
