/*
 * Declares the typed handle for a layout that holds one TabLayout, and inflates that layout
 * through data binding's default component.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ItemPlayerMasterTabBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public static final int emptyFlags;

    public ItemPlayerMasterTabBinding(final Object component, final View view,
                                 final TabLayout tabLayout) {
        // The 0 tells ViewDataBinding that this binding registers no observable fields.
        super(component, view, 0);
        this.tabLayout = tabLayout;
    }

    static {
        emptyFlags = 0;
    }

    public static ItemPlayerMasterTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic, so the binding it creates for this layout is returned
        // without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_player_master_tab, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
