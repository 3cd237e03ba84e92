package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the one TabLayout of this layout. The reference is fixed at construction.
 */
public abstract class ItemPlayerMasterTabBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    /**
     * Always 0, assigned once in the static initializer.
     */
    public static final int emptyFlags;

    public ItemPlayerMasterTabBinding(final Object component, final View view,
                                 final TabLayout tabLayout) {
        super(0, view, component);
        this.tabLayout = tabLayout;
    }

    static {
        emptyFlags = 0;
    }
}
