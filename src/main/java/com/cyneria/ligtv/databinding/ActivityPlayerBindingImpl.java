/*
 * Data binding for the player activity layout, whose one bound view is the container FrameLayout.
 * The public constructor maps the root's views and passes them to the private one. That
 * constructor hands the container to the base class, clears its tag, tags the root and marks all
 * bindings dirty. executeBindings sets no views and only zeroes the flag.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.FrameLayout;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

    public ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The root, the container, is slot 0 and the only slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and its value dropped, so no variable ever reaches the
        // views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
