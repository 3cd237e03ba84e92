/*
 * Wraps a standings row made of a ConstraintLayout root and nine child views: eight
 * MaterialTextViews and a line view. bind() casts the given view to ConstraintLayout and then
 * looks the children up one at a time in a fixed order. It constructs the binding only when every
 * lookup succeeds; otherwise it throws NullPointerException naming the first id that was not
 * found.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ItemTournementStandingTeamBinding implements ViewBinding {
    public final View viewLine;
    public final MaterialTextView tvAv;
    public final MaterialTextView tvB;
    public final MaterialTextView tvG;
    public final MaterialTextView tvP;
    public final MaterialTextView tvM;
    public final MaterialTextView tvO;
    public final MaterialTextView tvName;
    /**
     * This is the same object as root, because bind() passes the cast view for both.
     */
    public final ConstraintLayout constrainLayout;
    public final MaterialTextView tvIndex;
    public final ConstraintLayout root;

    /**
     * Parameter order is index, name, then tvO, tvG, tvB, tvM, tvP, tvAv and the line view, which
     * is also the order in which bind() looks them up.
     */
    public ItemTournementStandingTeamBinding(ConstraintLayout root, ConstraintLayout constrainLayout, MaterialTextView tvIndex, MaterialTextView tvName, MaterialTextView tvO, MaterialTextView tvG, MaterialTextView tvB, MaterialTextView tvM, MaterialTextView tvP, MaterialTextView tvAv, View viewLine) {
        this.root = root;
        this.constrainLayout = constrainLayout;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
        this.tvO = tvO;
        this.tvG = tvG;
        this.tvB = tvB;
        this.tvM = tvM;
        this.tvP = tvP;
        this.tvAv = tvAv;
        this.viewLine = viewLine;
    }

    public static ItemTournementStandingTeamBinding bind(View view) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child exists.
        ConstraintLayout constrainLayout = (ConstraintLayout) view;
        // rootId tracks the id currently being looked up. If tvName is absent, the chain exits
        // with rootId equal to 2131362814 and the message names that resource.
        int rootId = 2131362805;
        MaterialTextView tvIndex = ViewBindings.findChildViewById(view, rootId);
        if (tvIndex != null) {
            rootId = 2131362814;
            MaterialTextView tvName = ViewBindings.findChildViewById(view, rootId);
            if (tvName != null) {
                rootId = 2131362840;
                MaterialTextView tvO = ViewBindings.findChildViewById(view, rootId);
                if (tvO != null) {
                    rootId = 2131362860;
                    MaterialTextView tvG = ViewBindings.findChildViewById(view, rootId);
                    if (tvG != null) {
                        rootId = 2131362866;
                        MaterialTextView tvB = ViewBindings.findChildViewById(view, rootId);
                        if (tvB != null) {
                            rootId = 2131362878;
                            MaterialTextView tvM = ViewBindings.findChildViewById(view, rootId);
                            if (tvM != null) {
                                rootId = 2131362890;
                                MaterialTextView tvP = ViewBindings.findChildViewById(view, rootId);
                                if (tvP != null) {
                                    rootId = 2131362893;
                                    MaterialTextView tvAv = ViewBindings.findChildViewById(view, rootId);
                                    if (tvAv != null) {
                                        rootId = 2131362975;
                                        // Uses the same literal id as the divider and line view of
                                        // the fixture rows.
                                        View viewLine = ViewBindings.findChildViewById(view, rootId);
                                        if (viewLine != null) {
                                            // The cast root fills both the root parameter and the
                                            // constrainLayout parameter.
                                            return new ItemTournementStandingTeamBinding(constrainLayout, constrainLayout, tvIndex,
                                                    tvName, tvO, tvG, tvB, tvM, tvP, tvAv, viewLine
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
        // Reached only after a failed lookup; getResourceName itself throws if the id is unknown
        // to the resources.
        String missingId = view.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
