/*
 * Holds a ConstraintLayout root, an image, a divider and seven text views as final fields, each
 * set once by the constructor. There is no lookup method here, so callers find each view
 * themselves and pass them in the constructor's order, which differs from the field order.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTeamStaffBinding implements ViewBinding {
    public final View divider;
    public final ShapeableImageView image;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;
    public final MaterialTextView position;
    public final MaterialTextView role;
    public final MaterialTextView number;
    public final MaterialTextView age;
    public final MaterialTextView nationality;
    public final ConstraintLayout root;

    /**
     * Each argument is stored as given with no null check, so a null argument stays null in its
     * field.
     */
    public ItemTeamStaffBinding(ConstraintLayout root, ShapeableImageView image, MaterialTextView title, MaterialTextView subtitle, MaterialTextView position, MaterialTextView role, MaterialTextView number, MaterialTextView age, MaterialTextView nationality, View divider) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.position = position;
        this.role = role;
        this.number = number;
        this.age = age;
        this.nationality = nationality;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
