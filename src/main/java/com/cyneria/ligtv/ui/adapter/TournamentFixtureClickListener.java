/*
 * Click listener for a tournament fixture row. It keeps the TournamentFixtureTeamsViewHolder, the
 * MatchViewEntity and a Kotlin callback, and on a click calls an instance method on that holder
 * with the match and the callback, picking the method by actionId.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity;

import kotlin.jvm.functions.Function1;

public final class TournamentFixtureClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final Function1 callback;
    public final MatchViewEntity match;
    public final TournamentFixtureTeamsViewHolder viewHolder;

    /**
     * Unlike most listeners in this package, onClick calls instance methods on the stored holder
     * rather than static handlers, and it never passes the clicked View on.
     */
    public TournamentFixtureClickListener(TournamentFixtureTeamsViewHolder tournamentFixtureTeamsViewHolder, MatchViewEntity matchViewEntity, Function1 function1, int actionId) {
        this.actionId = actionId;
        this.viewHolder = tournamentFixtureTeamsViewHolder;
        this.match = matchViewEntity;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 and 1 team navigation (home and away team name), 2 match navigation; 3 and all other
        // values run onPlayClicked.
        switch (this.actionId) {
            case 0:
                // Ids 0 and 1 make the identical call with identical arguments, so the handler
                // cannot tell which of the two was clicked.
                this.viewHolder.onTeamNavigationClicked(this.match, this.callback);
                return;
            case 1:
                this.viewHolder.onTeamNavigationClicked(this.match, this.callback);
                return;
            case 2:
                this.viewHolder.onMatchNavigationClicked(this.match, this.callback);
                return;
            default:
                this.viewHolder.onPlayClicked(this.match, this.callback);
                return;
        }
    }
}
