package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FragmentAuthorDetailBindingImpl extends FragmentAuthorDetailBinding {
    /**
     * Starts at 0, unlike the sibling impls' -1, so b() reports false until invalidateAll() runs.
     */
    public long mDirtyFlags;

    public FragmentAuthorDetailBindingImpl(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, recyclerView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void a() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean b() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Sets the pending flag under the lock before calling f(), so b() already sees it.
     */
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        f();
    }
}
