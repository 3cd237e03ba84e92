/*
 * Data binding implementation for a layout of a FrameLayout and a RecyclerView. The root-view
 * constructor maps both views, passes the RecyclerView to the abstract parent and keeps the
 * FrameLayout. Pending state is dirtyFlags under synchronized(this): the constructor and
 * invalidateAll store 0x1L and call requestRebind, executeBindings zeroes it, and
 * hasPendingBindings tests it for nonzero.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TournamentStatisticsFragmentBindingImpl extends TournamentStatisticsFragmentBinding {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Puts the view with this id in slot 1 of the array mapBindings builds, which is cast to
        // RecyclerView below.
        viewIndexMap.put(2131362639, 1);
    }
    public final FrameLayout frameLayout;
    /**
     * Starts at -1L (all bits set), so hasPendingBindings() is true even before the constructor stores 0x1L.
     */
    public long dirtyFlags = -1L;

    public TournamentStatisticsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, 0 and 1, as read by the private constructor; null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    // Receives the views mapped once from the root layout.
    private TournamentStatisticsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (RecyclerView) objs[1]);
        this.frameLayout = (FrameLayout) objs[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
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
        // Accepts any variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
