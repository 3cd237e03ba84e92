/*
 * Inflates a ConstraintLayout row, checks one by one for three MaterialTextViews and a divider
 * View, and returns a binding that holds them. Each step stores its id in a local before
 * searching. So when a lookup returns null, the nested checks fall through and the exception names
 * exactly that first missing id. The root serves as both rootLayout and contentLayout.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ItemRaceStandingBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView titleView;
    public final MaterialTextView valueView;
    public final MaterialTextView subtitleView;
    public final View dividerView;

    public ItemRaceStandingBinding(final ConstraintLayout root, final ConstraintLayout contentLayout,
                     final MaterialTextView titleView, final MaterialTextView valueView,
                     final MaterialTextView subtitleView, final View dividerView) {
        this.rootLayout = root;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemRaceStandingBinding inflate(final LayoutInflater inflater,
                                                  final ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the view itself.
        final View view = inflater.inflate(2131558586, parent, false);
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        final ConstraintLayout root = (ConstraintLayout) view;
        int id = 2131362860;
        final MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362860);
        if (titleView != null) {
            id = 2131362878;
            final MaterialTextView valueView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362878);
            if (valueView != null) {
                id = 2131362905;
                final MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362905);
                if (subtitleView != null) {
                    id = 2131362975;
                    final View dividerView = ViewBindings.findChildViewById(view, 2131362975);
                    if (dividerView != null) {
                        // root is passed twice, so rootLayout and contentLayout are the same view.
                        return new ItemRaceStandingBinding(root, root, titleView, valueView, subtitleView, dividerView);
                    }
                }
            }
        }

        // For example, if title and value are found but subtitle is null, id stays at 2131362905
        // and the message carries that id's resource name.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
