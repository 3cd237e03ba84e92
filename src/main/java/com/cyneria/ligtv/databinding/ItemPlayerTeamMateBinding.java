/*
 * Declares the typed handle for a layout with a Space, an ImageView and three MaterialTextViews.
 * It stores each view passed to its constructor and registers no observable fields.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemPlayerTeamMateBinding extends ViewDataBinding {

    public final Space photoSpace;
    public final ImageView imgPlayerPP;
    public final MaterialTextView nameView;
    public final MaterialTextView tvPlayerPosition;
    public final MaterialTextView positionView;
    public static final int emptyFlags;

    /**
     * Arguments are positional and three of them share the MaterialTextView type, so nameView,
     * tvPlayerPosition and positionView can be swapped without a compile error.
     */
    public ItemPlayerTeamMateBinding(final Object component, final View view, final Space photoSpace,
                                final ImageView imgPlayerPP, final MaterialTextView nameView,
                                final MaterialTextView tvPlayerPosition, final MaterialTextView positionView) {
        super(component, view, 0);
        this.photoSpace = photoSpace;
        this.imgPlayerPP = imgPlayerPP;
        this.nameView = nameView;
        this.tvPlayerPosition = tvPlayerPosition;
        this.positionView = positionView;
    }

    static {
        emptyFlags = 0;
    }
}
