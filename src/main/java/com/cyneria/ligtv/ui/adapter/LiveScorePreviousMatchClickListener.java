/*
 * Click listener for a row in the previous-matches list. It keeps a MatchViewEntity and the
 * LiveScorePreviousMatchesAdapter and, on a click, calls one of three static handlers on the
 * adapter's fixture view holder type with the match, the adapter and the View. A second
 * constructor builds a listener that always takes the replay path.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity;

public final class LiveScorePreviousMatchClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final LiveScorePreviousMatchesAdapter adapter;
    public final MatchViewEntity match;

    /**
     * General constructor, in which actionId picks the handler. The two-argument form at the end
     * takes the adapter first and hard-codes the id.
     */
    public LiveScorePreviousMatchClickListener(MatchViewEntity matchViewEntity, LiveScorePreviousMatchesAdapter liveScorePreviousMatchesAdapter, int actionId) {
        this.actionId = actionId;
        this.match = matchViewEntity;
        this.adapter = liveScorePreviousMatchesAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 handles a match click and 1 a summary click. 2 and any other value, negatives
        // included, fall to onReplayClicked.
        switch (this.actionId) {
            case 0:
                LiveScorePreviousMatchesAdapter.LiveScorePreviousMatchesFixtureViewHolder.onMatchClicked(this.match, this.adapter, view);
                return;
            case 1:
                LiveScorePreviousMatchesAdapter.LiveScorePreviousMatchesFixtureViewHolder.onSummaryClicked(this.match, this.adapter, view);
                return;
            default:
                LiveScorePreviousMatchesAdapter.LiveScorePreviousMatchesFixtureViewHolder.onReplayClicked(this.match, this.adapter, view);
                return;
        }
    }

    /**
     * Builds a replay listener: actionId 2 matches no explicit case, so onClick takes the default
     * branch and calls onReplayClicked.
     */
    public LiveScorePreviousMatchClickListener(LiveScorePreviousMatchesAdapter liveScorePreviousMatchesAdapter, MatchViewEntity matchViewEntity) {
        this.actionId = 2;
        this.adapter = liveScorePreviousMatchesAdapter;
        this.match = matchViewEntity;
    }
}
