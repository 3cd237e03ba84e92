/*
 * Inflates a match row layout and wraps its ConstraintLayout root together with eleven child
 * views: a check box, a play image, a score container, seven text views and a line view. inflate()
 * looks each child up in a fixed order, with one nested null check per view. It builds the binding
 * only when all of them are present, plus a guideline that is checked but not kept. The first
 * absent view ends the chain and is named in a NullPointerException.
 */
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

public final class ItemTournementFixtureBinding implements ViewBinding {
    public final View viewLine;
    public final AppCompatImageView ivPlay;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvAwayTeamName;
    public final AppCompatTextView tvMatchStatus;
    public final AppCompatTextView tvHomeTeamName;
    public final AppCompatTextView tvHomeTeamScore;
    public final AppCompatTextView tvScoreDivider;
    public final AppCompatTextView tvAwayTeamScore;
    public final MaterialCheckBox cbFavorite;
    public final ConstraintLayout lnrScoreContainer;
    public final ConstraintLayout root;

    /**
     * Each argument goes into the field of the same name. The parameter order differs from the
     * field declaration order, so positional calls must follow this signature.
     */
    public ItemTournementFixtureBinding(ConstraintLayout root, MaterialCheckBox cbFavorite, AppCompatImageView ivPlay, ConstraintLayout lnrScoreContainer, AppCompatTextView tvHomeTeamScore, AppCompatTextView tvAwayTeamScore, AppCompatTextView tvDate, AppCompatTextView tvMatchStatus, AppCompatTextView tvHomeTeamName, AppCompatTextView tvAwayTeamName, AppCompatTextView tvScoreDivider, View viewLine) {
        this.root = root;
        this.cbFavorite = cbFavorite;
        this.ivPlay = ivPlay;
        this.lnrScoreContainer = lnrScoreContainer;
        this.tvHomeTeamScore = tvHomeTeamScore;
        this.tvAwayTeamScore = tvAwayTeamScore;
        this.tvDate = tvDate;
        this.tvMatchStatus = tvMatchStatus;
        this.tvHomeTeamName = tvHomeTeamName;
        this.tvAwayTeamName = tvAwayTeamName;
        this.tvScoreDivider = tvScoreDivider;
        this.viewLine = viewLine;
    }

    /**
     * Takes no attach flag, so the inflated row is never added to parent here and the caller must
     * attach it.
     */
    public static ItemTournementFixtureBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attach set to false lets the inflater apply parent's layout
        // parameters to the root without adding the root to parent.
        View view = inflater.inflate(2131558598, parent, false);
        // rootId always holds the id being looked up, so the code after the chain can name the
        // view that was missing. For example, if the check box is found but the guideline is not,
        // rootId is 2131362339 when the chain falls through.
        int rootId = 2131361986;
        MaterialCheckBox cbFavorite = ViewBindings.findChildViewById(view, rootId);
        if (cbFavorite != null) {
            rootId = 2131362339;
            // The guideline must exist for inflation to succeed, even though it is not passed to
            // the constructor.
            Guideline guideline2 = ViewBindings.findChildViewById(view, rootId);
            if (guideline2 != null) {
                rootId = 2131362422;
                AppCompatImageView ivPlay = ViewBindings.findChildViewById(view, rootId);
                if (ivPlay != null) {
                    rootId = 2131362470;
                    // A nested ConstraintLayout found by id; it is distinct from the root.
                    ConstraintLayout lnrScoreContainer = ViewBindings.findChildViewById(view, rootId);
                    if (lnrScoreContainer != null) {
                        rootId = 2131362807;
                        AppCompatTextView tvHomeTeamScore = ViewBindings.findChildViewById(view, rootId);
                        if (tvHomeTeamScore != null) {
                            rootId = 2131362813;
                            AppCompatTextView tvAwayTeamScore = ViewBindings.findChildViewById(view, rootId);
                            if (tvAwayTeamScore != null) {
                                rootId = 2131362824;
                                AppCompatTextView tvDate = ViewBindings.findChildViewById(view, rootId);
                                if (tvDate != null) {
                                    rootId = 2131362853;
                                    AppCompatTextView tvMatchStatus = ViewBindings.findChildViewById(view, rootId);
                                    if (tvMatchStatus != null) {
                                        rootId = 2131362859;
                                        AppCompatTextView tvHomeTeamName = ViewBindings.findChildViewById(view, rootId);
                                        if (tvHomeTeamName != null) {
                                            rootId = 2131362872;
                                            AppCompatTextView tvAwayTeamName = ViewBindings.findChildViewById(view, rootId);
                                            if (tvAwayTeamName != null) {
                                                rootId = 2131362919;
                                                AppCompatTextView tvScoreDivider = ViewBindings.findChildViewById(view, rootId);
                                                if (tvScoreDivider != null) {
                                                    rootId = 2131362975;
                                                    View viewLine = ViewBindings.findChildViewById(view, rootId);
                                                    if (viewLine != null) {
                                                        // The cast of view to ConstraintLayout happens only
                                                        // here, after every lookup has succeeded, so a wrong
                                                        // root type shows up as ClassCastException, not as
                                                        // the missing-view error.
                                                        return new ItemTournementFixtureBinding((ConstraintLayout) view, cbFavorite, ivPlay, lnrScoreContainer, tvHomeTeamScore, tvAwayTeamScore, tvDate, tvMatchStatus, tvHomeTeamName, tvAwayTeamName, tvScoreDivider, viewLine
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
        // Reached only when some lookup returned null. getResourceName converts the stored id into
        // a readable name and throws if the id is not in the resources.
        String missingId = view.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
