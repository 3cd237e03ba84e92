package com.cyneria.ligtv.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Wraps a card root and the WebView inside it; getRoot returns that card.
 */
public final class ItemVideoBodyBinding implements ViewBinding {
    public final MaterialCardView root;
    public final WebView webView;

    public ItemVideoBodyBinding(MaterialCardView root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
