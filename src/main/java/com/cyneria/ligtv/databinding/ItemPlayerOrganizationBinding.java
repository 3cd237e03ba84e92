/*
 * Declares the typed handle for a layout built around a CustomPlayerOrganizationSelectionView and
 * inflates it through data binding.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.R;
import com.cyneria.ligtv.ui.custom.CustomPlayerOrganizationSelectionView;

public abstract class ItemPlayerOrganizationBinding extends ViewDataBinding {

    /**
     * The only view this binding exposes, and in the Impl it is also the layout's root.
     */
    public final CustomPlayerOrganizationSelectionView selectionView;
    public static final int emptyFlags;

    public ItemPlayerOrganizationBinding(final Object component, final View view,
                                    final CustomPlayerOrganizationSelectionView selectionView) {
        super(component, view, 0);
        this.selectionView = selectionView;
    }

    static {
        emptyFlags = 0;
    }

    public static ItemPlayerOrganizationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is handed straight to the inflater, so with false the root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_player_organization, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
