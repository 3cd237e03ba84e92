/*
 * Resolves the splash layout's views from the inflated tree into a nine-slot array and forwards
 * six of them through a public constructor to the parent. After the fields are set, the root's tag
 * is cleared and the binding is registered on the root. Then invalidateAll marks the binding dirty
 * and schedules a rebind, and executeBindings answers by clearing the flag.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class FragmentSplashMyTeamBindingImpl extends FragmentSplashMyTeamBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eight ids map to slots 1 to 8. The private constructor reads slot 7 as the pick button,
        // 1 as the second button, 8 as the progress bar, 5 as the tabs and 6 as the pager.
        sViewsWithIds.put(2131361974, 1);
        sViewsWithIds.put(2131362377, 2);
        sViewsWithIds.put(2131362923, 3);
        sViewsWithIds.put(2131362679, 4);
        sViewsWithIds.put(2131362748, 5);
        sViewsWithIds.put(2131362990, 6);
        sViewsWithIds.put(2131361973, 7);
        sViewsWithIds.put(2131362474, 8);
    }

    /**
     * Starts at 0 and only becomes nonzero through invalidateAll.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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

    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty; 2 keeps hasPendingBindings true until
                // executeBindings resets the flag to 0.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public FragmentSplashMyTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentSplashMyTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (MaterialButton) bindings[7], (MaterialButton) bindings[1], (ProgressBar) bindings[8], (TabLayout) bindings[5], (ViewPager2) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the root is registered, leaving the binding dirty with a rebind
        // requested.
        invalidateAll();
    }

    public FragmentSplashMyTeamBindingImpl(Object bindingComponent, View root, ConstraintLayout constraintLayout,
        MaterialButton btnPickTeam, MaterialButton secondButton, ProgressBar progressBar, TabLayout tabLayout,
        ViewPager2 viewPager) {
        super(bindingComponent, root, constraintLayout, btnPickTeam, secondButton, progressBar, tabLayout, viewPager);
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
