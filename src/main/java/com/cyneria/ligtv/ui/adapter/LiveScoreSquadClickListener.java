/*
 * Click listener for a squad row that shows home and away player names. On a click it reads the
 * item's player-names object, picks the home or away player's rewrite id, and sends a
 * NavRequestCreator.PlayerNavigation for it to the view holder's item-selected listener.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.base.NavRequestCreator;
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItem;
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItemPlayerNames;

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
        // The names are fetched on every click. If they are null, or the chosen side's rewrite id
        // is null, the click is ignored and no navigation is sent.
        LiveScoreSquadAdapterItemPlayerNames names = this.squadItem.getLiveScoreSquadAdapterItemPlayerNames();
        // 0 navigates to the home player, and any other id, negatives included, navigates to the
        // away player.
        switch (this.actionId) {
            case 0:
                // getHomePlayerRewriteId is called twice: once to test for null and once to supply
                // the id to PlayerNavigation.
                if (names != null && names.getHomePlayerRewriteId() != null) this.viewHolder.getOnItemSelectedListener().invoke(new NavRequestCreator.PlayerNavigation(names.getHomePlayerRewriteId()));
                return;
            default:
                if (names != null && names.getAwayPlayerRewriteId() != null) this.viewHolder.getOnItemSelectedListener().invoke(new NavRequestCreator.PlayerNavigation(names.getAwayPlayerRewriteId()));
                return;
        }
    }
}
