/*
 * Builds the binding for a layout whose root view is itself the selection view: mapBindings fills
 * a one-slot array with no id table, and slot 0 becomes both the root and selectionView. The
 * private constructor routes through the public three-argument one, tags the root with this
 * binding and calls invalidateAll(), so a new binding starts with a rebind pending.
 * executeBindings() only clears the flag.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import com.cyneria.ligtv.ui.custom.CustomPlayerOrganizationSelectionView;

public class ItemPlayerOrganizationBindingImpl extends ItemPlayerOrganizationBinding {

    /**
     * No initializer, so the flag is 0 and hasPendingBindings() is false until invalidateAll() runs.
     */
    public long mDirtyFlags;


    public ItemPlayerOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    
    // One slot and no id table, so only the tagged root is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));

    }


    private ItemPlayerOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    
    // The public constructor calls super, so the selection view is stored before the tag and the
    // dirty flag are set below.
    this(bindingComponent, root, (CustomPlayerOrganizationSelectionView) bindings[0]);

    
    ((CustomPlayerOrganizationSelectionView) bindings[0]).setTag(null);

    
    setRootTag(root);

    
    invalidateAll();

    }

    public ItemPlayerOrganizationBindingImpl(final Object component, final View view,
                                     final CustomPlayerOrganizationSelectionView selectionView) {
        super(component, view, selectionView);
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
     * Sets the single dirty bit before calling requestRebind(). The bit stays until executeBindings() sets it back to 0.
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
