package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItem;

/**
 * Home and away player clicks for one squad row, sharing the captured item and holder.
 */
public final class LiveScoreSquadClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final LiveScoreSquadItemPlayerNamesViewHolder viewHolder;
    public final LiveScoreSquadAdapterItem squadItem;

    public LiveScoreSquadClickListener(LiveScoreSquadAdapterItem liveScoreSquadAdapterItem, LiveScoreSquadItemPlayerNamesViewHolder liveScoreSquadItemPlayerNamesViewHolder, int actionId) {
        this.actionId = actionId;
        this.squadItem = liveScoreSquadAdapterItem;
        this.viewHolder = liveScoreSquadItemPlayerNamesViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is the home player; any other id is treated as the away player.
        switch (this.actionId) {
            case 0:
                LiveScoreSquadItemPlayerNamesViewHolder.onHomePlayerClicked(this.squadItem, this.viewHolder, view);
                return;
            default:
                LiveScoreSquadItemPlayerNamesViewHolder.onAwayPlayerClicked(this.squadItem, this.viewHolder, view);
                return;
        }
    }
}
