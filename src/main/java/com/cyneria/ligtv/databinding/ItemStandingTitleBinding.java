/*
 * Binds an existing view, without inflating one, by confirming that six MaterialTextView children
 * and a divider exist under it. The text views are checked and discarded, and only the
 * ConstraintLayout root and the divider are kept. The id local is updated before each lookup, so a
 * failure names the first absent view.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ItemStandingTitleBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final View dividerView;

    public ItemStandingTitleBinding(final ConstraintLayout root, final View dividerView) {
        this.rootLayout = root;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemStandingTitleBinding bind(final View view) {
        int id = 2131362805;
        // A found view of another type makes this cast throw ClassCastException, while a null
        // result casts without error and fails the check.
        if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362805) != null) {
            id = 2131362840;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362840) != null) {
                id = 2131362844;
                if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362844) != null) {
                    id = 2131362866;
                    if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362866) != null) {
                        id = 2131362890;
                        if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362890) != null) {
                            id = 2131362893;
                            if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362893) != null) {
                                id = 2131362975;
                                final View dividerView = ViewBindings.findChildViewById(view, 2131362975);
                                if (dividerView != null) {
                                    // view must be a ConstraintLayout or this cast throws, and it
                                    // is checked only after every child is found.
                                    return new ItemStandingTitleBinding((ConstraintLayout) view, dividerView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if the fifth lookup fails, id holds 2131362890 and its resource name ends
        // up in the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
