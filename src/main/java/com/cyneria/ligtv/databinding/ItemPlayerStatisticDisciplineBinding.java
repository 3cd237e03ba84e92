package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Name and value text views of one discipline row. Both stay fixed for the binding's lifetime.
 */
public abstract class ItemPlayerStatisticDisciplineBinding extends ViewDataBinding {

    public final MaterialTextView nameView;
    public final MaterialTextView valueView;
    /**
     * Always 0.
     */
    public static final int emptyFlags;

    public ItemPlayerStatisticDisciplineBinding(final Object component, final View view,
                                         final MaterialTextView nameView, final MaterialTextView valueView) {
        super(0, view, component);
        this.nameView = nameView;
        this.valueView = valueView;
    }

    static {
        emptyFlags = 0;
    }
}
