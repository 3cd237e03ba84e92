/*
 * Holds a ConstraintLayout root and its text view child. bind() finds the child by id and wraps
 * both, or throws an exception naming the id it could not find.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;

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

    public static ItemTeamNotPlayingBinding bind(View rootView) {
        // id holds the lookup in progress, so the exception names the first view not found.
        int id;
        missingId: {
            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast runs only after the child is found, so a root that is not a
            // ConstraintLayout gives ClassCastException rather than the missing-view error.
            return new ItemTeamNotPlayingBinding((ConstraintLayout) rootView, textView);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
