package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FragmentVideoAndGalleryPageBindingImpl extends FragmentVideoAndGalleryPageBinding  {

    /**
     * Starts at 0, so hasPendingBindings stays false until invalidateAll runs.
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
                // Any non-zero value marks a bind as pending: 1 here, 2 in some sibling bindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public FragmentVideoAndGalleryPageBindingImpl(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }
}
