/*
 * Data binding implementation for a layout of a FrameLayout and a RecyclerView. The root-view
 * constructor maps both views, passes the RecyclerView to the abstract parent and keeps the
 * FrameLayout. Pending state is one long, dirtyFlags, under synchronized(this). The constructor
 * stores 0x2L and invalidateAll stores 0x1L, each followed by requestRebind; executeBindings
 * zeroes it, and hasPendingBindings tests it for nonzero.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TournamentTeamsFragmentBindingImpl extends TournamentTeamsFragmentBinding {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Puts the view with this id in slot 1 of the mapped array, which is later cast to
        // RecyclerView.
        viewIndexMap.put(2131362652, 1);
    }
    public final FrameLayout frameLayout;
    public long dirtyFlags = -1L;

    public TournamentTeamsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    // Receives the views mapped once from the root layout.
    private TournamentTeamsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (RecyclerView) objs[1]);
        this.frameLayout = (FrameLayout) objs[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // 0x2L is nonzero, so hasPendingBindings() reports pending until executeBindings() zeroes it.
        synchronized(this) {this.dirtyFlags = 0x2L;}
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
            // 0x1L differs from the constructor's 0x2L, but any nonzero value reads as pending.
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
