/*
 * Concrete binding for a FrameLayout root holding a RecyclerView. The public constructor gathers
 * both views into a two-slot array, and the private one casts them, clears the root's tag, links
 * the binding to the root and sets the dirty flag. The one scheduled rebind only clears that flag,
 * since no variables or observable fields are handled.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TournamentFixtureeFragmentBindingImpl extends TournamentFixtureeFragmentBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView's id is placed in slot 1, and slot 0 stays for the root.
        sViewsWithIds.put(2131362639, 1);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public TournamentFixtureeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2: slot 0 is the FrameLayout root and slot 1 the RecyclerView matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TournamentFixtureeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Field initializers ran when super returned, so this replaces the all-ones value
                // with 0x1 before the rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero from construction until executeBindings, so a freshly built binding
                // reports true here.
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
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
