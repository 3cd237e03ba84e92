/*
 * Resolves the selection layout's views from an inflated tree into an eight-slot array and passes
 * five of them to the parent in its constructor order. A single dirty flag tracks pending work.
 * The constructor and invalidateAll set the flag, and requestRebind schedules executeBindings,
 * which clears it.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class FragmentSelectionFavoriteTeamsBindingImpl extends FragmentSelectionFavoriteTeamsBinding {

    /**
     * Seven ids map to slots 1 through 7. The private constructor casts slot 6 to the button, 7 to
     * the progress bar, 2 to the list, 3 to the tabs and 4 to the pager, so the slot numbers here
     * and those casts must change together.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361907, 1);
        sViewsWithIds.put(2131362654, 2);
        sViewsWithIds.put(2131362748, 3);
        sViewsWithIds.put(2131362990, 4);
        sViewsWithIds.put(2131361966, 5);
        sViewsWithIds.put(2131361973, 6);
        sViewsWithIds.put(2131362474, 7);
    }

    public long mDirtyFlags = -1L;

    public FragmentSelectionFavoriteTeamsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven mapped ids; mapBindings fills each slot whose
        // id it finds in the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentSelectionFavoriteTeamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[6], (ProgressBar) bindings[7]
            , (RecyclerView) bindings[2], (TabLayout) bindings[3]
            , (ViewPager2) bindings[4]
            );
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        ConstraintLayout otherLayout = (ConstraintLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can later be retrieved from that view.
        setRootTag(root);
        synchronized(this) {
                // The binding starts dirty with value 2, while invalidateAll uses 1. Both are
                // nonzero, so either makes hasPendingBindings return true.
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
        // Clears every dirty bit; there are no expressions to evaluate, so the views are left
        // unchanged.
        synchronized(this) {
            mDirtyFlags = 0L;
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
        // Every variable id is accepted and the value is not kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change requests a rebind.
        return false;
    }
}
