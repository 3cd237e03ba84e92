/*
 * View binding that gathers, from under a LinearLayout root, four nested
 * ItemTournementStandingTeamBinding rows, a Chip and four plain views, then hands them to a
 * constructor that only stores them. bind() runs the lookups in a fixed order inside a labelled
 * block. The first null result breaks out, and the code after the block turns the id being looked
 * up into a resource name and throws. getRoot() returns the same LinearLayout that bind()
 * received, and nothing beyond the final fields is kept.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyneria.ligtv.R;
import com.google.android.material.chip.Chip;

public final class TournamentStandingsBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final ItemTournementStandingTeamBinding teamStandingFirst;

    public final ItemTournementStandingTeamBinding teamStandingSecond;

    public final ItemTournementStandingTeamBinding teamStandingThird;

    public final ItemTournementStandingTeamBinding teamStandingFourth;

    public final Chip tvGroupName;

    public final View viewLine1;

    public final View viewLine2;

    public final View viewLine3;

    public final View viewLine4;

    /**
     * Stores the arguments as given, without checks; going through bind() is what guarantees that
     * none is null.
     */
    public TournamentStandingsBinding(LinearLayout rootLayout,
        ItemTournementStandingTeamBinding teamStandingFirst,
        ItemTournementStandingTeamBinding teamStandingSecond,
        ItemTournementStandingTeamBinding teamStandingThird,
        ItemTournementStandingTeamBinding teamStandingFourth, Chip tvGroupName, View viewLine1,
        View viewLine2, View viewLine3, View viewLine4) {
        this.rootLayout = rootLayout;
        this.teamStandingFirst = teamStandingFirst;
        this.teamStandingSecond = teamStandingSecond;
        this.teamStandingThird = teamStandingThird;
        this.teamStandingFourth = teamStandingFourth;
        this.tvGroupName = tvGroupName;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static TournamentStandingsBinding bind(View rootView) {
        // id holds the lookup in progress, so the exception names the first view not found.
        int id;
        // A successful lookup returns inside this block, so reaching the code after it always
        // means a break caused by a missing view.
        missingId: {
            id = R.id.teamStandingFirst;
            View teamStandingFirstView = ViewBindings.findChildViewById(rootView, id);
            if (teamStandingFirstView == null) {
                break missingId;
            }
            // Each nested binding is built right after its view is found, so a later missing view
            // throws after the earlier nested bindings were already created.
            ItemTournementStandingTeamBinding teamStandingFirst = ItemTournementStandingTeamBinding.bind(teamStandingFirstView);

            id = R.id.teamStandingSecond;
            View teamStandingSecondView = ViewBindings.findChildViewById(rootView, id);
            if (teamStandingSecondView == null) {
                break missingId;
            }
            ItemTournementStandingTeamBinding teamStandingSecond = ItemTournementStandingTeamBinding.bind(teamStandingSecondView);

            id = R.id.teamStandingThird;
            View teamStandingThirdView = ViewBindings.findChildViewById(rootView, id);
            if (teamStandingThirdView == null) {
                break missingId;
            }
            ItemTournementStandingTeamBinding teamStandingThird = ItemTournementStandingTeamBinding.bind(teamStandingThirdView);

            id = R.id.teamStandingFourth;
            View teamStandingFourthView = ViewBindings.findChildViewById(rootView, id);
            if (teamStandingFourthView == null) {
                break missingId;
            }
            ItemTournementStandingTeamBinding teamStandingFourth = ItemTournementStandingTeamBinding.bind(teamStandingFourthView);

            id = R.id.tvGroupName;
            // findChildViewById is generic, so the result is assigned to Chip without a written
            // cast; a view of another type with this id fails with ClassCastException.
            Chip tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.viewLine1;
            // The four line views are only null-checked and are kept as plain View.
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.viewLine2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.viewLine3;
            View viewLine3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine3 == null) {
                break missingId;
            }

            id = R.id.viewLine4;
            View viewLine4 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine4 == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all nine lookups succeed, and it throws
            // ClassCastException if the root is another type.
            return new TournamentStandingsBinding((LinearLayout) rootView, teamStandingFirst,
                teamStandingSecond, teamStandingThird, teamStandingFourth, tvGroupName, viewLine1, viewLine2,
                viewLine3, viewLine4);
        }
        // Example: with teamStandingThird absent, id still holds R.id.teamStandingThird here, so
        // its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
