package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View holder for a fixture row: a check box, an image, an inner layout, seven text views and a
 * divider.
 */
public final class ItemTournementFixtureBinding implements ViewBinding {
    public final View divider;
    public final AppCompatImageView image;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textSix;
    public final AppCompatTextView textFour;
    public final AppCompatTextView textFive;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textSeven;
    public final AppCompatTextView textTwo;
    public final MaterialCheckBox checkBox;
    public final ConstraintLayout layout;
    public final ConstraintLayout root;

    /**
     * Seven parameters share the AppCompatTextView type, so their order must match textOne through
     * textSeven or texts land in the wrong views without any error.
     */
    public ItemTournementFixtureBinding(ConstraintLayout root, MaterialCheckBox checkBox, AppCompatImageView image, ConstraintLayout layout, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive, AppCompatTextView textSix, AppCompatTextView textSeven, View divider) {
        this.root = root;
        this.checkBox = checkBox;
        this.image = image;
        this.layout = layout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.divider = divider;
    }

    /**
     * Inflates without attaching to parent, so the caller must add the view; parent still supplies
     * the layout params.
     */
    public static ItemTournementFixtureBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131558598, parent, false);
        // rootId is set before each lookup, so when the chain stops it holds the id of the first
        // view not found.
        int rootId = 2131361986;
        // Checks run one after another, so only the first missing view is reported even if several
        // are absent.
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(view, rootId);
        if (checkBox != null) {
            rootId = 2131362339;
            // The guideline must be present for inflate to succeed, but it is not kept in the
            // binding.
            Guideline guideline2 = ViewBindings.findChildViewById(view, rootId);
            if (guideline2 != null) {
                rootId = 2131362422;
                AppCompatImageView image = ViewBindings.findChildViewById(view, rootId);
                if (image != null) {
                    rootId = 2131362470;
                    ConstraintLayout layout = ViewBindings.findChildViewById(view, rootId);
                    if (layout != null) {
                        rootId = 2131362807;
                        AppCompatTextView textOne = ViewBindings.findChildViewById(view, rootId);
                        if (textOne != null) {
                            rootId = 2131362813;
                            AppCompatTextView textTwo = ViewBindings.findChildViewById(view, rootId);
                            if (textTwo != null) {
                                rootId = 2131362824;
                                AppCompatTextView textThree = ViewBindings.findChildViewById(view, rootId);
                                if (textThree != null) {
                                    rootId = 2131362853;
                                    AppCompatTextView textFour = ViewBindings.findChildViewById(view, rootId);
                                    if (textFour != null) {
                                        rootId = 2131362859;
                                        AppCompatTextView textFive = ViewBindings.findChildViewById(view, rootId);
                                        if (textFive != null) {
                                            rootId = 2131362872;
                                            AppCompatTextView textSix = ViewBindings.findChildViewById(view, rootId);
                                            if (textSix != null) {
                                                rootId = 2131362919;
                                                AppCompatTextView textSeven = ViewBindings.findChildViewById(view, rootId);
                                                if (textSeven != null) {
                                                    rootId = 2131362975;
                                                    View divider = ViewBindings.findChildViewById(view, rootId);
                                                    if (divider != null) {
                                                        // The root is cast to ConstraintLayout; any other
                                                        // root type in the layout throws ClassCastException
                                                        // here.
                                                        return new ItemTournementFixtureBinding((ConstraintLayout) view, checkBox, image, layout, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, divider
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns rootId into a readable
        // name for the message.
        String missingId = view.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
