/*
 * Declares the typed handle for a layout with a single TabLayout and inflates item_sub_master_tab
 * through data binding's default component, in the same way as the master tab binding.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ItemSubMasterTabBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public static final int emptyFlags;

    public ItemSubMasterTabBinding(final Object component, final View view,
                                final TabLayout tabLayout) {
        // The 0 registers no observable fields for this binding.
        super(component, view, 0);
        this.tabLayout = tabLayout;
    }

    static {
        emptyFlags = 0;
    }

    public static ItemSubMasterTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so false leaves the new view detached from root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_sub_master_tab, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
