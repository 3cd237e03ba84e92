package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one title text view, assigned once in the constructor.
 */
public abstract class ItemPlayerTitleBinding extends ViewDataBinding {

    public final MaterialTextView titleView;
    /**
     * Always 0.
     */
    public static final int emptyFlags;

    public ItemPlayerTitleBinding(final Object component, final View view,
                             final MaterialTextView titleView) {
        super(0, view, component);
        this.titleView = titleView;
    }

    static {
        emptyFlags = 0;
    }
}
