/*
 * Data binding implementation for a layout of a FrameLayout and a RecyclerView. The root-view
 * constructor maps both views, passes the RecyclerView to the abstract parent and keeps the
 * FrameLayout. Pending state is one long, dirtyFlags, which is read and written under
 * synchronized(this). The constructor stores 0x2L and invalidateAll stores 0x1L, each followed by
 * requestRebind; executeBindings zeroes it, and hasPendingBindings tests it for nonzero.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TournamentPhotoGalleriesFragmentBindingImpl extends TournamentPhotoGalleriesFragmentBinding {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Puts the view with this id in slot 1 of the array mapBindings builds, which the
        // constructor later casts to RecyclerView.
        viewIndexMap.put(2131362642, 1);
    }
    public final FrameLayout frameLayout;
    /**
     * -1L has all 64 bits set, so hasPendingBindings() reads true until the constructor stores 0x2L.
     */
    public long dirtyFlags = -1L;

    public TournamentPhotoGalleriesFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, 0 and 1, as read by the private constructor; null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    // Receives the views mapped once from the root layout.
    private TournamentPhotoGalleriesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (RecyclerView) objs[1]);
        this.frameLayout = (FrameLayout) objs[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Any nonzero value, here bit 0x2, makes hasPendingBindings() return true until executeBindings() runs.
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
