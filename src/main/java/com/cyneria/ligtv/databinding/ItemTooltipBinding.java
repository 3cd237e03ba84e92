package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Wraps a constraint-layout root and its one text view; getRoot returns the root given to the
 * constructor.
 */
public final class ItemTooltipBinding implements ViewBinding {
    public final MaterialTextView text;
    public final ConstraintLayout root;

    public ItemTooltipBinding(ConstraintLayout root, MaterialTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
