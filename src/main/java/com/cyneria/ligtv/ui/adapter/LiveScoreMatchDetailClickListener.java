/*
 * Click listener for the match detail banner. It holds a MatchViewEntity and a Kotlin one-argument
 * callback, and on a click passes both, plus the View, to one of four static team-opening methods
 * of LiveScoreMatchDetailBannerViewHolder.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity;

import kotlin.jvm.functions.Function1;

public final class LiveScoreMatchDetailClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final Function1 callback;
    public final MatchViewEntity match;

    public LiveScoreMatchDetailClickListener(Function1 function1, MatchViewEntity matchViewEntity, int actionId) {
        this.actionId = actionId;
        this.callback = function1;
        this.match = matchViewEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 opens the home team and 1 the away team. 2 calls the home-team link variant, and 3 and
        // every unmatched value, negatives included, call openAwayTeamLink.
        switch (this.actionId) {
            case 0:
                LiveScoreMatchDetailBannerViewHolder.openHomeTeam(this.callback, this.match, view);
                return;
            case 1:
                LiveScoreMatchDetailBannerViewHolder.openAwayTeam(this.callback, this.match, view);
                return;
            case 2:
                LiveScoreMatchDetailBannerViewHolder.openHomeTeamLink(this.callback, this.match, view);
                return;
            default:
                LiveScoreMatchDetailBannerViewHolder.openAwayTeamLink(this.callback, this.match, view);
                return;
        }
    }
}
