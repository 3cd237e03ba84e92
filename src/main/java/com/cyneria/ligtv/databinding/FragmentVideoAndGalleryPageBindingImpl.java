/*
 * Binds a layout whose root view is itself the list, so the one mapped slot serves both as the
 * root and as the parent's recyclerView field. The private constructor passes slot 0 up, clears
 * its tag, registers the binding on the root and calls invalidateAll. That marks the binding dirty
 * until executeBindings runs.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FragmentVideoAndGalleryPageBindingImpl extends FragmentVideoAndGalleryPageBinding  {

    /**
     * Zero until invalidateAll sets it during construction.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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

    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    public FragmentVideoAndGalleryPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    
    // One slot and no id table: the list is the root, found at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));

    }


    private FragmentVideoAndGalleryPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    
    this(bindingComponent, root, (RecyclerView) bindings[0]);

    
    ((RecyclerView) bindings[0]).setTag(null);

    
    setRootTag(root);

    
    // Leaves the flag at 1 with a rebind requested, so hasPendingBindings is true right after
    // construction.
    invalidateAll();

    }

    public FragmentVideoAndGalleryPageBindingImpl(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
