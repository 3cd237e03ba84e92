/*
 * Data binding implementation for a layout of a FrameLayout, a SwipeRefreshLayout and a
 * RecyclerView. The root-view constructor maps all three, passes the latter two to the abstract
 * parent and keeps the FrameLayout. Pending state is dirtyFlags under synchronized(this): the
 * constructor and invalidateAll store 0x1L and call requestRebind, executeBindings zeroes it, and
 * hasPendingBindings tests it for nonzero.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WatchBaseFragmentBindingImpl extends WatchBaseFragmentBinding {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Slots 1 and 2 here must match the SwipeRefreshLayout and RecyclerView casts in the
        // private constructor.
        viewIndexMap.put(2131362626, 1);
        viewIndexMap.put(2131362642, 2);
    }
    public final FrameLayout frameLayout;
    /**
     * Starts as -1L, with all bits set, so the binding reads as pending before the constructor
     * body runs.
     */
    public long dirtyFlags = -1L;

    public WatchBaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 to 2; null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    // Receives the views mapped once from the root layout.
    private WatchBaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(
                bindingComponent,
                root,
                (SwipeRefreshLayout) objs[1],
                (RecyclerView) objs[2]
        );
        this.frameLayout = (FrameLayout) objs[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Bit 0x1 keeps hasPendingBindings() true until executeBindings() clears it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
