/*
 * Wraps a ConstraintLayout root and its single MaterialTextView child. bind() looks the child up
 * by id and either builds the binding or throws NullPointerException naming the id it could not
 * find.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.textview.MaterialTextView;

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

    public static ItemTooltipBinding bind(View rootView) {
        // id holds the lookup in progress, so the exception names the first view not found.
        int id;
        missingId: {
            id = R.id.text;
            MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast of rootView to ConstraintLayout runs only once the child is found.
            return new ItemTooltipBinding((ConstraintLayout) rootView, text);
        }
        // Building the message needs the id to exist in the resources; otherwise getResourceName
        // throws its own exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
