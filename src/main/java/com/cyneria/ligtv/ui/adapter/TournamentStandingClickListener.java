package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.TournamentItemViewEntiy;

/**
 * Team clicks in a stage standing row that shows up to four teams.
 */
public final class TournamentStandingClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final TournamentItemViewEntiy tournamentItem;
    public final TournamentStageAdapter adapter;

    public TournamentStandingClickListener(TournamentItemViewEntiy tournamentItemViewEntiy, TournamentStageAdapter tournamentStageAdapter, int actionId) {
        this.actionId = actionId;
        this.tournamentItem = tournamentItemViewEntiy;
        this.adapter = tournamentStageAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 to 2 are the first three teams; 3 and any other value, negatives too, run
        // onFourthTeamClicked.
        switch (this.actionId) {
            case 0:
                TournamentStageAdapter.TournamentStageStandingViewHolder.onFirstTeamClicked(this.tournamentItem, this.adapter, view);
                return;
            case 1:
                TournamentStageAdapter.TournamentStageStandingViewHolder.onSecondTeamClicked(this.tournamentItem, this.adapter, view);
                return;
            case 2:
                TournamentStageAdapter.TournamentStageStandingViewHolder.onThirdTeamClicked(this.tournamentItem, this.adapter, view);
                return;
            default:
                TournamentStageAdapter.TournamentStageStandingViewHolder.onFourthTeamClicked(this.tournamentItem, this.adapter, view);
                return;
        }
    }
}
