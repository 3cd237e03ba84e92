/*
 * Builds the binding for a layout whose root is itself the MaterialTextView: mapBindings fills one
 * slot with no id table, and slot 0 becomes dataView. The private constructor routes through the
 * public one to the parent, tags the root and calls invalidateAll(), so the new binding starts
 * with a rebind pending. executeBindings() only clears the flag.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public class ItemRoundDataBindingImpl extends ItemRoundDataBinding {

    /**
     * Starts at 0. invalidateAll() sets it to 1 and calls requestRebind(), and executeBindings() resets it to 0.
     */
    public long mDirtyFlags;


    public ItemRoundDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    
    // Passing null as the id table means only the tagged root is collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));

    }


    private ItemRoundDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    
    this(bindingComponent, root, (MaterialTextView) bindings[0]);

    
    ((MaterialTextView) bindings[0]).setTag(null);

    
    setRootTag(root);

    
    invalidateAll();

    }

    public ItemRoundDataBindingImpl(final Object component, final View view,
                            final MaterialTextView dataView) {
        super(component, view, dataView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Behaves like invalidateAll(): it raises the flag under the lock and then requests a rebind.
     */
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
