package com.cyneria.ligtv.databinding;

import android.view.View;

import im.ene.toro.widget.Container;

public class WatchVideolistDetailFragmentBindingImpl extends WatchVideolistDetailFragmentBinding {

    /**
     * No initializer, so this starts at 0 and b() returns false from construction on.
     */
    public long dirtyFlags;

    /**
     * Takes its view directly and calls neither h nor f, unlike the other bindings here.
     */
    public WatchVideolistDetailFragmentBindingImpl(Object bindingComponent, View root, Container playerContainer) {
        super(bindingComponent, root, playerContainer);
    }

    @Override
    public final boolean b() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void a() {
        synchronized(this) {this.dirtyFlags = 0x0L;}
    }
}
