/*
 * One click listener type shared by three unrelated targets. The three Object fields carry a
 * different set of values for each actionId, and onClick casts them back to the types that id's
 * handler expects before calling it with the clicked View.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem;
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity;
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity;
import com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters.FavoriteSelectionTeamsAdapter;

import kotlin.jvm.functions.Function1;

public final class MixedTargetClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to; the other fields are cast to match it.
    public final int actionId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The arguments must match the order used in onClick for the chosen id. For example, id 1
     * needs a MatchViewEntity, then a LiveScoreMatchDetailBannerViewHolder, then a Function1.
     * Nothing checks the types here, so a mismatch shows up only as a ClassCastException when the
     * view is clicked.
     */
    public MixedTargetClickListener(int actionId, Object first, Object second, Object third) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to GrandAdapter.onItemClick and 1 to the banner holder's onMatchClick. 2 and
        // every other value go to the team-picking handler, whose first argument is the adapter,
        // not an entity.
        switch (this.actionId) {
            case 0:
                GrandAdapter.onItemClick((GrandAdapterItem) this.first, (DataBoundViewHolder) this.second, (GrandAdapter) this.third, view);
                return;
            case 1:
                LiveScoreMatchDetailBannerViewHolder.onMatchClick((MatchViewEntity) this.first, (LiveScoreMatchDetailBannerViewHolder) this.second, (Function1) this.third, view);
                return;
            default:
                FavoriteSelectionTeamsAdapter.PickTeamsViewHolder.onTeamClicked((FavoriteSelectionTeamsAdapter) this.first, (TeamViewEntity) this.second, (FavoriteSelectionTeamsAdapter.PickTeamsViewHolder) this.third, view);
                return;
        }
    }
}
