/*
 * Binds a FrameLayout-rooted layout holding a RecyclerView and a ProgressBar: it maps three slots
 * from the root, hands the two child views to the parent and keeps the root in mboundView0. The
 * constructor marks the binding dirty with 0x2 and requests a rebind. invalidateAll does the same
 * with 0x1, and executeBindings does nothing but clear the flag that hasPendingBindings reads.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentFavoriteTeamSplashSelectionTeamsBindingImpl extends FragmentFavoriteTeamSplashSelectionTeamsBinding  {

    // view ids and their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362652, 1);
        sViewsWithIds.put(2131362474, 2);
    }
    // views
    public final FrameLayout mboundView0;

    public FragmentFavoriteTeamSplashSelectionTeamsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentFavoriteTeamSplashSelectionTeamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ProgressBar is read from index 2 and the RecyclerView from index 1, the ids mapped
        // above; index 0 is the root.
        super(bindingComponent, root
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Overrides the all-ones initializer, which ran as soon as super returned.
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
