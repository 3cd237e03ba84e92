/*
 * Binds a layout whose root is a MaterialCardView and whose single mapped child becomes the
 * TabLayout handed to ItemSubMasterTabBinding. The public constructor collects the views through
 * mapBindings, and the private one casts them and marks the binding dirty. executeBindings only
 * clears that flag, because no variables or observed fields are bound.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public class ItemSubMasterTabBindingImpl extends ItemSubMasterTabBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Maps that view id to array slot 1. Slot 0 holds the root, so the array length passed to
        // mapBindings is 2.
        viewIdMap.put(2131362748, 1);
    }

    public ItemSubMasterTabBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, viewIdMap));
    }

    private ItemSubMasterTabBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // views[1] must be a TabLayout and views[0] a MaterialCardView, or these casts throw
        // ClassCastException.
        super(component, view, (TabLayout) views[1]);
        ((MaterialCardView) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set under the same lock as executeBindings() and hasPendingBindings(); hasPendingBindings() stays true until executeBindings() resets it to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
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
