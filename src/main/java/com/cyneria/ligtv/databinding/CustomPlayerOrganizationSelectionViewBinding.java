/*
 * Abstract data binding holding a button, a container row, a title text and a separator view as
 * final fields, set once by the subclass constructor. The separator is typed as a plain View, so
 * any view class fits there. The 0 tells ViewDataBinding there are no observable fields.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CustomPlayerOrganizationSelectionViewBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final LinearLayout container;
    public final View separator;
    public final MaterialTextView titleText;

    public CustomPlayerOrganizationSelectionViewBinding(Object obj, View view, MaterialButton materialButton, LinearLayout linearLayout, MaterialTextView materialTextView, View separatorView) {
        super(obj, view, 0);
        this.button = materialButton;
        this.container = linearLayout;
        this.titleText = materialTextView;
        this.separator = separatorView;
    }
}
