/*
 * Data binding implementation for a layout of a LinearLayout and a RecyclerView. The RecyclerView
 * goes to the abstract parent, while the LinearLayout is untagged but not kept. Pending state is
 * dirtyFlags under synchronized(this): the constructor and invalidateAll store 0x1L and call
 * requestRebind, executeBindings zeroes it, and hasPendingBindings tests it for nonzero.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TournamentStandingFragmentBindingImpl extends TournamentStandingFragmentBinding {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Puts the view with this id in slot 1 of the mapped array, which is cast to RecyclerView
        // below.
        viewIndexMap.put(2131362639, 1);
    }
    /**
     * Starts as -1L, with all bits set, so the binding reads as pending before the constructor
     * body runs.
     */
    public long dirtyFlags = -1L;

    public TournamentStandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    // Receives the views mapped once from the root layout.
    private TournamentStandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (RecyclerView) objs[1]);
        ((LinearLayout)objs[0]).setTag(null);
        setRootTag(root);
        // Only bit 0x1 is set, so hasPendingBindings() stays true until executeBindings() clears it.
        synchronized(this) {this.dirtyFlags = 0x1L;}
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // After this, hasPendingBindings() returns false.
        synchronized(this) {this.dirtyFlags = 0x0L;}
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
