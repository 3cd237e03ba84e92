/*
 * Gives a Formula 1 session row typed access to its play icon, start and end times, session name
 * and divider. inflate builds the row without attaching it, adds it to parent only on request, and
 * returns bind of the row. bind resolves the five ids in field order, ivPlay first and viewLine
 * last, and wraps them with the ConstraintLayout root. If any id has no view under the root, bind
 * stops there and throws a NullPointerException carrying that id's resource name.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * One session row of a Formula 1 race weekend: name, start and end time, a divider and the play
 * button.
 */
public final class ItemFormulaFixtureBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivPlay;

  public final MaterialTextView tvGpEndTime;

  public final MaterialTextView tvGpStartTime;

  public final AppCompatTextView tvSessionName;

  public final View viewLine;

  public ItemFormulaFixtureBinding(ConstraintLayout rootView, ImageView ivPlay,
      MaterialTextView tvGpEndTime, MaterialTextView tvGpStartTime, AppCompatTextView tvSessionName,
      View viewLine) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.tvGpEndTime = tvGpEndTime;
    this.tvGpStartTime = tvGpStartTime;
    this.tvSessionName = tvSessionName;
    this.viewLine = viewLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFormulaFixtureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps root as the row rather than parent, which bind relies on;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_formula_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFormulaFixtureBinding bind(View rootView) {
    // id holds the lookup in progress, so the exception names the first view not found.
    int id;
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvGpEndTime;
      MaterialTextView tvGpEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGpEndTime == null) {
        break missingId;
      }

      id = R.id.tvGpStartTime;
      MaterialTextView tvGpStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGpStartTime == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      // tvSessionName is typed AppCompatTextView while the times are MaterialTextView; the
      // assignment cast throws ClassCastException if the layout view is of another type.
      AppCompatTextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is taken as a plain View, so any view type with this id passes.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemFormulaFixtureBinding((ConstraintLayout) rootView, ivPlay, tvGpEndTime,
          tvGpStartTime, tvSessionName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
