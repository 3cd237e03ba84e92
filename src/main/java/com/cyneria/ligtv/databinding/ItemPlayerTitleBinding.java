/*
 * Declares the typed handle for a layout with one MaterialTextView title and inflates
 * item_player_title through data binding's default component.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemPlayerTitleBinding extends ViewDataBinding {

    public final MaterialTextView titleView;
    public static final int emptyFlags;

    public ItemPlayerTitleBinding(final Object component, final View view,
                             final MaterialTextView titleView) {
        // The 0 is the count of observable fields this binding tracks.
        super(component, view, 0);
        this.titleView = titleView;
    }

    static {
        emptyFlags = 0;
    }

    public static ItemPlayerTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return makes inflateInternal yield this type without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_player_title, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
