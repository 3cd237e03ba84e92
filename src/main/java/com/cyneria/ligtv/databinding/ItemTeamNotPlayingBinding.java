package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a constraint-layout root and its single text view; getRoot returns that root unchanged.
 */
public final class ItemTeamNotPlayingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView textView;

    public ItemTeamNotPlayingBinding(ConstraintLayout root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
