/*
 * Binds a layout whose only view is a FrameLayout root, keeping that root in a field and tracking
 * pending rebinds with one dirty flag.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: mapBindings collects just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that let mapBindings find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The binding starts dirty at 1. The requested rebind runs executeBindings, which
                // sets the flag to 0 and makes hasPendingBindings return false.
                mDirtyFlags = 1L;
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
