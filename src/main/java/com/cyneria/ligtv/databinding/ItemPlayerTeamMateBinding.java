package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Team mate card with a photo, a Space beside it, and name, number and position text. The
 * constructor takes the Space first, so arguments must follow the parameters.
 */
public abstract class ItemPlayerTeamMateBinding extends ViewDataBinding {

    public final Space photoSpace;
    public final ImageView photoView;
    public final MaterialTextView nameView;
    public final MaterialTextView numberView;
    public final MaterialTextView positionView;
    /**
     * Always 0.
     */
    public static final int emptyFlags;

    public ItemPlayerTeamMateBinding(final Object component, final View view, final Space photoSpace,
                                final ImageView photoView, final MaterialTextView nameView,
                                final MaterialTextView numberView, final MaterialTextView positionView) {
        super(0, view, component);
        this.photoSpace = photoSpace;
        this.photoView = photoView;
        this.nameView = nameView;
        this.numberView = numberView;
        this.positionView = positionView;
    }

    static {
        emptyFlags = 0;
    }
}
