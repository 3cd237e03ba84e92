package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity;

import kotlin.jvm.functions.Function1;

/**
 * Four actions for one fixture row; the callback is handed to every handler unchanged.
 */
public final class TournamentFixtureClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final Function1 callback;
    public final MatchViewEntity match;
    public final TournamentFixtureTeamsViewHolder viewHolder;

    public TournamentFixtureClickListener(TournamentFixtureTeamsViewHolder tournamentFixtureTeamsViewHolder, MatchViewEntity matchViewEntity, Function1 function1, int actionId) {
        this.actionId = actionId;
        this.viewHolder = tournamentFixtureTeamsViewHolder;
        this.match = matchViewEntity;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 team navigation, 1 navigation, 2 match navigation; 3 and all other values run
        // onPlayClicked.
        switch (this.actionId) {
            case 0:
                TournamentFixtureTeamsViewHolder.onTeamNavigationClicked(this.viewHolder, this.match, this.callback, view);
                return;
            case 1:
                TournamentFixtureTeamsViewHolder.onNavigationClicked(this.viewHolder, this.match, this.callback, view);
                return;
            case 2:
                TournamentFixtureTeamsViewHolder.onMatchNavigationClicked(this.viewHolder, this.match, this.callback, view);
                return;
            default:
                TournamentFixtureTeamsViewHolder.onPlayClicked(this.viewHolder, this.match, this.callback, view);
                return;
        }
    }
}
