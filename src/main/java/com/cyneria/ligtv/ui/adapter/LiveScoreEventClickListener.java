/*
 * Click listener for a live-score event row that turns a click into a player navigation request.
 * At click time it reads the event's first or second player rewrite id, wraps it in
 * NavRequestCreator.PlayerNavigation and passes it to the view holder's item-selected listener.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.base.NavRequestCreator;
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventAdapterItemEvent;

public final class LiveScoreEventClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final LiveScoreEventAdapterItemEvent event;
    public final LiveScoreEventItemViewHolder viewHolder;

    public LiveScoreEventClickListener(LiveScoreEventItemViewHolder liveScoreEventItemViewHolder, LiveScoreEventAdapterItemEvent liveScoreEventAdapterItemEvent, int actionId) {
        this.actionId = actionId;
        this.viewHolder = liveScoreEventItemViewHolder;
        this.event = liveScoreEventAdapterItemEvent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 uses the first player's rewrite id, and any other id uses the second. Both the id and
        // the listener are fetched when the click happens, not when this object is built, so the
        // values current at that moment are used.
        switch (this.actionId) {
            case 0:
                this.viewHolder.getOnItemSelectedListener().invoke(new NavRequestCreator.PlayerNavigation(this.event.getFirstEventPlayerRewriteId()));
                return;
            default:
                this.viewHolder.getOnItemSelectedListener().invoke(new NavRequestCreator.PlayerNavigation(this.event.getSecondEventPlayerRewriteId()));
                return;
        }
    }
}
