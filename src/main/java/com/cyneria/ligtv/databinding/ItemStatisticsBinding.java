/*
 * Holds the views of a statistics row: a ConstraintLayout root, two LinearLayout containers, six
 * MaterialTextViews and a divider. The constructor stores exactly what it receives, with no lookup
 * or null check, and getRoot() hands back the root.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemStatisticsBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final MaterialTextView captionView;
    public final MaterialTextView detailView;
    public final MaterialTextView extraView;
    public final MaterialTextView labelView;
    public final MaterialTextView subValueView;
    public final View dividerView;
    public final MaterialTextView valueView;

    /**
     * The parameter order (label, value, subValue, caption, detail, extra) differs from the field
     * order, and all six share one type, so a positional mix-up compiles and wires the wrong view.
     */
    public ItemStatisticsBinding(final ConstraintLayout root, final LinearLayout leftContainer,
                     final LinearLayout rightContainer, final MaterialTextView labelView,
                     final MaterialTextView valueView, final MaterialTextView subValueView,
                     final MaterialTextView captionView, final MaterialTextView detailView,
                     final MaterialTextView extraView, final View dividerView) {
        this.rootLayout = root;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.labelView = labelView;
        this.valueView = valueView;
        this.subValueView = subValueView;
        this.captionView = captionView;
        this.detailView = detailView;
        this.extraView = extraView;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        // Returns the stored root, so a null passed to the constructor comes back as null.
        return this.rootLayout;
    }
}
