/*
 * Click listener for a tournament standings block. On a click it fetches the adapter's click
 * callback and the block's team list, then reports one team, chosen by actionId as a fixed list
 * index, to that callback. Nothing is cached, so both values are read afresh on every click.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.TournamentItemViewEntiy;
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamItemViewEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        // 0 to 2 are the first three teams; 3 and any other value, negatives too, report the
        // fourth team.
        Function1<TournamentStandingTeamItemViewEntity, Unit> callback = this.adapter.getClickCallback();
        // A null list passes null to the callback instead of a team. A list shorter than the
        // needed index makes get throw IndexOutOfBoundsException; for example, actionId 3 on a
        // three-team list asks for index 3.
        List<TournamentStandingTeamItemViewEntity> teams = this.tournamentItem.getEntityList();
        switch (this.actionId) {
            case 0:
                if (callback != null) callback.invoke(teams != null ? teams.get(0) : null);
                return;
            case 1:
                if (callback != null) callback.invoke(teams != null ? teams.get(1) : null);
                return;
            case 2:
                if (callback != null) callback.invoke(teams != null ? teams.get(2) : null);
                return;
            default:
                if (callback != null) callback.invoke(teams != null ? teams.get(3) : null);
                return;
        }
    }
}
