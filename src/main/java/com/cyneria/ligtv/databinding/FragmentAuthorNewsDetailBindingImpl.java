/*
 * Binds a FrameLayout-rooted layout holding a RecyclerView and a ProgressBar. The public
 * constructor builds a bindings array from the root. The private one casts its entries, hands the
 * two child views to the superclass constructor, keeps the root in mboundView0, marks the binding
 * dirty and requests a rebind. executeBindings binds no data and only clears mDirtyFlags, which
 * hasPendingBindings and invalidateAll read and set under the object's own lock.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentAuthorNewsDetailBindingImpl extends FragmentAuthorNewsDetailBinding  {

    // view ids and their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362642, 1);
        sViewsWithIds.put(2131362474, 2);
    }
    // views
    public final FrameLayout mboundView0;

    public FragmentAuthorNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 3 is the root at index 0 plus the two ids mapped above to indices 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentAuthorNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The all-ones field initializer has already run, right after super returned, so
                // 0x1 here is the value that stands until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
