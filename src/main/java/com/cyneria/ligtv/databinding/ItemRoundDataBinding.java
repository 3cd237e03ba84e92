/*
 * Declares a data binding handle that holds a single MaterialTextView and registers no observable
 * fields.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemRoundDataBinding extends ViewDataBinding {

    public final MaterialTextView dataView;

    public ItemRoundDataBinding(final Object component, final View view, final MaterialTextView dataView) {
        super(component, view, 0);
        // The Impl passes the root view itself as dataView.
        this.dataView = dataView;
    }
}
