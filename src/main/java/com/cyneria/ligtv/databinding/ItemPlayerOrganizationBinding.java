package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.ui.custom.CustomPlayerOrganizationSelectionView;

/**
 * Wraps one selection view supplied by the caller. It is kept unchanged for the binding's
 * lifetime.
 */
public abstract class ItemPlayerOrganizationBinding extends ViewDataBinding {

    public final CustomPlayerOrganizationSelectionView selectionView;
    /**
     * Always 0.
     */
    public static final int emptyFlags;

    public ItemPlayerOrganizationBinding(final Object component, final View view,
                                    final CustomPlayerOrganizationSelectionView selectionView) {
        super(0, view, component);
        this.selectionView = selectionView;
    }

    static {
        emptyFlags = 0;
    }
}
