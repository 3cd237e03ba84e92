/*
 * Binds a FrameLayout-rooted layout with a RecyclerView and a ProgressBar: it maps three slots
 * from the root, hands the two children to the parent and keeps the root in mboundView0. The
 * constructor sets mDirtyFlags to 0x2 and requests a rebind, and invalidateAll does so with 0x1.
 * executeBindings does nothing but clear the flag that hasPendingBindings tests.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentLeaguesPageBindingImpl extends FragmentLeaguesPageBinding  {

    // view ids and their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362647, 1);
        sViewsWithIds.put(2131362474, 2);
    }
    // views
    public final FrameLayout mboundView0;

    public FragmentLeaguesPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the RecyclerView's id at 1 and the ProgressBar's at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentLeaguesPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once the bindings array has been built from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
