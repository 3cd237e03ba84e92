/*
 * Declares the typed handle for a layout with a CardView, two MaterialTextViews and a plain
 * divider View, and inflates item_player_statistic through data binding. The constructor stores
 * the four views in the order card, label, value, divider and registers no observable fields.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemPlayerStatisticBinding extends ViewDataBinding {

    public final MaterialTextView labelView;
    public final CardView cardView;
    public final View dividerView;
    public final MaterialTextView valueView;
    public static final int emptyFlags;

    public ItemPlayerStatisticBinding(final Object component, final View view, final CardView cardView,
                                 final MaterialTextView labelView, final MaterialTextView valueView,
                                 final View dividerView) {
        super(component, view, 0);
        this.cardView = cardView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.dividerView = dividerView;
    }

    static {
        emptyFlags = 0;
    }

    /**
     * Returns the binding that data binding creates for this layout, and with attachToRoot false
     * the view is not added to root.
     */
    public static ItemPlayerStatisticBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_player_statistic, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
