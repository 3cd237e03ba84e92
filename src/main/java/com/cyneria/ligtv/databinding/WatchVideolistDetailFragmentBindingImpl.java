/*
 * Data binding implementation whose layout maps to one Container, in slot 0 of the array
 * mapBindings returns. The root-view constructor delegates to the public one to hand the Container
 * to the parent. It then untags the Container, tags the root and calls invalidateAll, which stores
 * 0x1L and requests a rebind. executeBindings zeroes dirtyFlags and hasPendingBindings tests it
 * for nonzero, both under synchronized(this).
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import im.ene.toro.widget.Container;

public class WatchVideolistDetailFragmentBindingImpl extends WatchVideolistDetailFragmentBinding {

    /**
     * No initializer, so this starts at 0 and hasPendingBindings() returns false from construction on.
     */
    public long dirtyFlags;

    public WatchVideolistDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, so bindings[0] is the only view collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private WatchVideolistDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (Container) bindings[0]);
        ((Container) bindings[0]).setTag(null);
        setRootTag(root);
        // Stores 0x1L and requests a rebind, so through this constructor the binding reads as
        // pending until executeBindings() runs.
        invalidateAll();
    }

    /**
     * Takes its view directly and calls neither setRootTag nor requestRebind, unlike the other bindings here.
     */
    public WatchVideolistDetailFragmentBindingImpl(Object bindingComponent, View root, Container playerContainer) {
        super(bindingComponent, root, playerContainer);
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
