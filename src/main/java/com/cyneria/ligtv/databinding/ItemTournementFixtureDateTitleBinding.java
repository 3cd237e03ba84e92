/*
 * Inflates a date header row whose ConstraintLayout root holds a date text view and a divider. It
 * looks both up in that order and throws NullPointerException naming the first missing id.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTournementFixtureDateTitleBinding implements ViewBinding {
    public final View divider;
    public final AppCompatTextView tvDate;
    public final ConstraintLayout root;

    public ItemTournementFixtureDateTitleBinding(ConstraintLayout root, AppCompatTextView tvDate, View divider) {
        this.root = root;
        this.tvDate = tvDate;
        this.divider = divider;
    }

    public static ItemTournementFixtureDateTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout parameters; the root is never attached here.
        View view = inflater.inflate(2131558599, parent, false);
        int rootId = 2131362824;
        AppCompatTextView tvDate = ViewBindings.findChildViewById(view, rootId);
        if (tvDate != null) {
            // This divider is looked up with the same literal id as the line view in the fixture
            // and standing rows.
            rootId = 2131362975;
            View divider = ViewBindings.findChildViewById(view, rootId);
            if (divider != null) {
                // The root cast runs only after both children are found.
                return new ItemTournementFixtureDateTitleBinding((ConstraintLayout) view, tvDate, divider
                );
            }
        }
        String missingId = view.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
