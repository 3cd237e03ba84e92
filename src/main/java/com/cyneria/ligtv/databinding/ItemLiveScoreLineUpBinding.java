/*
 * Binds a ConstraintLayout root holding one WebView: inflate() builds the layout and then calls
 * bind(), which finds the WebView by R.id and throws if it is absent.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;

public final class ItemLiveScoreLineUpBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public ItemLiveScoreLineUpBinding(ConstraintLayout rootLayout, WebView lineUpWebView) {
    this.rootLayout = rootLayout;
    this.lineUpWebView = lineUpWebView;
  }

  public final WebView lineUpWebView;

  public final ConstraintLayout rootLayout;

  public static ItemLiveScoreLineUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, not parent;
    // attaching happens next, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_score_line_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLiveScoreLineUpBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.lineUpWebView;
      WebView lineUpWebView = ViewBindings.findChildViewById(rootView, id);
      if (lineUpWebView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemLiveScoreLineUpBinding((ConstraintLayout) rootView, lineUpWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
