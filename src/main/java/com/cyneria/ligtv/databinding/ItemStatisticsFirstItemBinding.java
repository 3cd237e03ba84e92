/*
 * Holds the views of a statistics row that adds an ImageView: a ConstraintLayout root, two
 * LinearLayout containers, six MaterialTextViews and a divider. The constructor stores each
 * argument as it is, with no lookup or null check, and getRoot() returns the root.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemStatisticsFirstItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final MaterialTextView captionView;
    public final MaterialTextView detailView;
    public final MaterialTextView extraView;
    public final MaterialTextView labelView;
    public final ImageView imgStatistics;
    public final View dividerView;
    public final MaterialTextView subExtraView;
    public final MaterialTextView valueView;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;

    /**
     * Arguments follow the image and the containers, then label, value, caption, detail, extra and
     * subExtra. Unlike ItemStatisticsBinding there is no subValue, and the six text views share a
     * type, so order errors compile.
     */
    public ItemStatisticsFirstItemBinding(final ConstraintLayout root, final ImageView imgStatistics,
                     final LinearLayout leftContainer,
                     final LinearLayout rightContainer, final MaterialTextView labelView,
                     final MaterialTextView valueView, final MaterialTextView captionView,
                     final MaterialTextView detailView, final MaterialTextView extraView,
                     final MaterialTextView subExtraView, final View dividerView) {
        this.rootLayout = root;
        this.imgStatistics = imgStatistics;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.labelView = labelView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.detailView = detailView;
        this.extraView = extraView;
        this.subExtraView = subExtraView;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
