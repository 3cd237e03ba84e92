package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Card row with a label, a value and a divider. Constructor order is card, label, value, divider,
 * which is not the field order.
 */
public abstract class ItemPlayerStatisticBinding extends ViewDataBinding {

    public final MaterialTextView labelView;
    public final CardView cardView;
    public final View dividerView;
    public final MaterialTextView valueView;
    /**
     * Always 0.
     */
    public static final int emptyFlags;

    public ItemPlayerStatisticBinding(final Object component, final View view, final CardView cardView,
                                 final MaterialTextView labelView, final MaterialTextView valueView,
                                 final View dividerView) {
        super(0, view, component);
        this.cardView = cardView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.dividerView = dividerView;
    }

    static {
        emptyFlags = 0;
    }
}
