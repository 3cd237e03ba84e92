package com.cyneria.ligtv.databinding;

import android.view.View;

import com.cyneria.ligtv.ui.custom.CustomPlayerOrganizationSelectionView;

public class ItemPlayerOrganizationBindingImpl extends ItemPlayerOrganizationBinding {

    /**
     * No initializer, so the flag is 0 and b() is false until j() runs.
     */
    public long mDirtyFlags;

    public ItemPlayerOrganizationBindingImpl(final Object component, final View view,
                                     final CustomPlayerOrganizationSelectionView selectionView) {
        super(component, view, selectionView);
    }

    @Override
    public final boolean b() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void a() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Sets the single dirty bit before calling f(). The bit stays until a() sets it back to 0.
     */
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        f();
    }
}
