package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * View binding for a standings block: four team rows, a chip, two dividers, and progress and empty
 * views.
 */
public final class TournamentStandingsBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final ItemTournementStandingTeamBinding teamOneBinding;

    public final ItemTournementStandingTeamBinding teamTwoBinding;

    public final ItemTournementStandingTeamBinding teamThreeBinding;

    public final ItemTournementStandingTeamBinding teamFourBinding;

    public final Chip chip;

    public final View topDivider;

    public final View bottomDivider;

    public final View progressView;

    public final View emptyView;

    /**
     * Stores each argument as given, with no checks or lookups, so the caller decides which view
     * fills each field.
     */
    public TournamentStandingsBinding(LinearLayout rootLayout, ItemTournementStandingTeamBinding teamOneBinding, ItemTournementStandingTeamBinding teamTwoBinding, ItemTournementStandingTeamBinding teamThreeBinding, ItemTournementStandingTeamBinding teamFourBinding, Chip chip, View topDivider, View bottomDivider, View progressView, View emptyView) {
        this.rootLayout = rootLayout;
        this.teamOneBinding = teamOneBinding;
        this.teamTwoBinding = teamTwoBinding;
        this.teamThreeBinding = teamThreeBinding;
        this.teamFourBinding = teamFourBinding;
        this.chip = chip;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.progressView = progressView;
        this.emptyView = emptyView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
