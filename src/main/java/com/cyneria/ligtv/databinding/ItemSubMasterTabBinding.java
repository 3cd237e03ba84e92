package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the one TabLayout of this layout. The reference is fixed after construction.
 */
public abstract class ItemSubMasterTabBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public static final int emptyFlags;

    public ItemSubMasterTabBinding(final Object component, final View view,
                                final TabLayout tabLayout) {
        super(0, view, component);
        this.tabLayout = tabLayout;
    }

    static {
        // Always 0.
        emptyFlags = 0;
    }
}
