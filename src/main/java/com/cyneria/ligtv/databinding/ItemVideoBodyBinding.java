/*
 * Wraps a MaterialCardView root and its WebView child. inflate() creates the layout, optionally
 * adds it to parent and hands it to bind(). bind() finds the WebView by id or throws
 * NullPointerException naming that id.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemVideoBodyBinding implements ViewBinding {
    public final MaterialCardView root;
    public final WebView tvBody;

    public ItemVideoBodyBinding(MaterialCardView root, WebView tvBody) {
        this.root = root;
        this.tvBody = tvBody;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemVideoBodyBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the inflated
        // root as the view passed to bind(), instead of the parent the inflater would return when
        // attaching.
        View root = inflater.inflate(R.layout.item_video_body, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVideoBodyBinding bind(View rootView) {
        // id holds the lookup in progress, so the exception names the first view not found.
        int id;
        missingId: {
            id = R.id.tvBody;
            WebView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView only after the WebView is found.
            return new ItemVideoBodyBinding((MaterialCardView) rootView, tvBody);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
