/*
 * Builds the binding for a ConstraintLayout-rooted layout through a chain of constructors. The
 * first public one maps nine slots from the root. The private one casts six of them and hands them
 * to a second public constructor, which passes them straight to the parent. Only after that chain
 * returns does the private constructor clear the root's tag, register the root and call
 * invalidateAll, which sets mDirtyFlags to 0x2 and requests a rebind; executeBindings only clears
 * that flag.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class FragmentFavoriteTeamSplashSelectionBindingImpl extends FragmentFavoriteTeamSplashSelectionBinding  {

    // view ids and their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361974, 1);
        sViewsWithIds.put(2131362377, 2);
        sViewsWithIds.put(2131362923, 3);
        sViewsWithIds.put(2131362679, 4);
        sViewsWithIds.put(2131362748, 5);
        sViewsWithIds.put(2131362990, 6);
        sViewsWithIds.put(2131361973, 7);
        sViewsWithIds.put(2131362474, 8);
    }


    public FragmentFavoriteTeamSplashSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    
    // Nine slots: the root at 0 and the eight ids above at 1 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));

    }


    private FragmentFavoriteTeamSplashSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    
    // Index 0 is both the root and containerLayout; indices 2, 3 and 4 are mapped but never read.
    this(bindingComponent, root, (ConstraintLayout) bindings[0], (MaterialButton) bindings[7], (MaterialButton) bindings[1], (ProgressBar) bindings[8], (TabLayout) bindings[5], (ViewPager2) bindings[6]);

    
    ((ConstraintLayout) bindings[0]).setTag(null);

    
    setRootTag(root);

    
    invalidateAll();

    }

    /**
     * Passes views straight to the parent with no lookup, tag or flag setup. Called on its own, it
     * leaves mDirtyFlags at its default 0, so hasPendingBindings stays false until invalidateAll
     * runs.
     */
    public FragmentFavoriteTeamSplashSelectionBindingImpl(Object bindingComponent, View root,
            ConstraintLayout containerLayout, MaterialButton btnPickTeam, MaterialButton secondButton,
            ProgressBar progressBar, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, containerLayout, btnPickTeam, secondButton, progressBar, tabLayout, viewPager);
    }

    public final void invalidateAll() {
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
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
