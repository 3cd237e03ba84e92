package com.cyneria.ligtv.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public class ItemRoundDataBindingImpl extends ItemRoundDataBinding {

    /**
     * Starts at 0. j() sets it to 1 and calls f(), and a() resets it to 0.
     */
    public long mDirtyFlags;

    public ItemRoundDataBindingImpl(final Object component, final View view,
                            final MaterialTextView dataView) {
        super(component, view, dataView);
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

    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        f();
    }
}
