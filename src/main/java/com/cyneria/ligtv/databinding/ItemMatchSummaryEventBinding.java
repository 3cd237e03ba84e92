/*
 * Gives typed access to the seven child views of a match summary event card whose root is a
 * MaterialCardView. These are home and away icons, left and right layouts, and left, time and
 * right texts. inflate() builds the item_match_summary_event layout detached, attaches it only on
 * request, and calls bind(). bind() finds each child by R.id and throws on the first missing one
 * before the constructor stores them.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMatchSummaryEventBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return rootCard;
  }

  public ItemMatchSummaryEventBinding(MaterialCardView rootCard, ImageView homeIcon,
      ImageView awayIcon, LinearLayout leftLayout,
      LinearLayout rightLayout, TextView leftText, TextView timeText,
      TextView rightText) {
    this.rootCard = rootCard;
    this.homeIcon = homeIcon;
    this.awayIcon = awayIcon;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftText = leftText;
    this.timeText = timeText;
    this.rightText = rightText;
  }

  public final MaterialCardView rootCard;

  public final ImageView awayIcon;

  public final TextView rightText;

  public final TextView timeText;

  public final LinearLayout leftLayout;

  public final TextView leftText;

  public final LinearLayout rightLayout;

  public final ImageView homeIcon;

  public static ItemMatchSummaryEventBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps root as the layout's own root for bind(); parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_match_summary_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMatchSummaryEventBinding bind(View rootView) {
    // Keeps the id of the current lookup, so the exception after a break names the first absent
    // view in the order below.
    int id;
    missingId: {
      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.awayIcon;
      ImageView awayIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayIcon == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Reached only with all seven views found; the cast throws ClassCastException if the root is
      // not a MaterialCardView.
      return new ItemMatchSummaryEventBinding((MaterialCardView) rootView, homeIcon, awayIcon, leftLayout, rightLayout, leftText, timeText, rightText);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
