/*
 * Wraps the web page holder layout so callers reach its WebView without an id lookup. inflate
 * creates the layout unattached, adds it to parent when asked, and passes it to bind. bind finds
 * webView beneath the root and casts the root to FrameLayout. If no view carries the webView id,
 * bind throws a NullPointerException naming that id.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;

/**
 * The web page holder: one WebView filling the root.
 */
public final class FragmentCustomWebviewHolderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView webView;

  public FragmentCustomWebviewHolderBinding(FrameLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCustomWebviewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_webview_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCustomWebviewHolderBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // a root that is itself the WebView would not be found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentCustomWebviewHolderBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
