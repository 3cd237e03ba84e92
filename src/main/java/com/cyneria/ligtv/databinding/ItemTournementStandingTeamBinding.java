package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * View holder for a standings row: eight text views and a divider under a constraint-layout root.
 */
public final class ItemTournementStandingTeamBinding implements ViewBinding {
    public final View divider;
    public final MaterialTextView textEight;
    public final MaterialTextView textFive;
    public final MaterialTextView textFour;
    public final MaterialTextView textSeven;
    public final MaterialTextView textSix;
    public final MaterialTextView textThree;
    public final MaterialTextView textTwo;
    /**
     * Same object as root; bind passes the cast view for both.
     */
    public final ConstraintLayout rootCopy;
    public final MaterialTextView textOne;
    public final ConstraintLayout root;

    public ItemTournementStandingTeamBinding(ConstraintLayout root, ConstraintLayout rootCopy, MaterialTextView textOne, MaterialTextView textTwo, MaterialTextView textThree, MaterialTextView textFour, MaterialTextView textFive, MaterialTextView textSix, MaterialTextView textSeven, MaterialTextView textEight, View divider) {
        this.root = root;
        this.rootCopy = rootCopy;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.divider = divider;
    }

    /**
     * Binds an already inflated view; it creates nothing and only looks up children.
     */
    public static ItemTournementStandingTeamBinding bind(View view) {
        // The passed view must itself be a ConstraintLayout, or this cast throws before any
        // lookup.
        ConstraintLayout rootCopy = (ConstraintLayout) view;
        // rootId is updated ahead of each lookup, so on failure it names the first missing child
        // and later children are not checked.
        int rootId = 2131362805;
        MaterialTextView textOne = ViewBindings.findChildViewById(view, rootId);
        if (textOne != null) {
            rootId = 2131362814;
            MaterialTextView textTwo = ViewBindings.findChildViewById(view, rootId);
            if (textTwo != null) {
                rootId = 2131362840;
                MaterialTextView textThree = ViewBindings.findChildViewById(view, rootId);
                if (textThree != null) {
                    rootId = 2131362860;
                    MaterialTextView textFour = ViewBindings.findChildViewById(view, rootId);
                    if (textFour != null) {
                        rootId = 2131362866;
                        MaterialTextView textFive = ViewBindings.findChildViewById(view, rootId);
                        if (textFive != null) {
                            rootId = 2131362878;
                            MaterialTextView textSix = ViewBindings.findChildViewById(view, rootId);
                            if (textSix != null) {
                                rootId = 2131362890;
                                MaterialTextView textSeven = ViewBindings.findChildViewById(view, rootId);
                                if (textSeven != null) {
                                    rootId = 2131362893;
                                    MaterialTextView textEight = ViewBindings.findChildViewById(view, rootId);
                                    if (textEight != null) {
                                        rootId = 2131362975;
                                        View divider = ViewBindings.findChildViewById(view, rootId);
                                        if (divider != null) {
                                            // The eight text views share one type, so the argument
                                            // order must follow textOne to textEight.
                                            return new ItemTournementStandingTeamBinding(rootCopy, rootCopy, textOne,
                                                    textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, divider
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
        // Only reached when a lookup came back null; the resource name of rootId goes into the
        // exception message.
        String missingId = view.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
