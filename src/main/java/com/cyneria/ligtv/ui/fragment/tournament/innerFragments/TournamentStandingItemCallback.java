/*
 * Forwards one-argument Kotlin function calls to the standing fragment's handlers, chosen by the
 * id fixed at construction. Ids 0 and 1 take a selected team or standing item. Ids 2 to 5 take a
 * DataHolder of loaded standing, detail, adapter or team data. The argument is cast to the type
 * that handler expects, and the handler's return value is handed back.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity;
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamItemViewEntity;

import kotlin.jvm.functions.Function1;

public final class TournamentStandingItemCallback implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int callbackId;
    public final TournamentStandingFragment fragment;

    public TournamentStandingItemCallback(TournamentStandingFragment tournamentStandingFragment, int i) {
        this.callbackId = i;
        this.fragment = tournamentStandingFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                return TournamentStandingFragment.onTeamSelected(this.fragment, (TeamViewEntity) obj);
            case 1:
                return TournamentStandingFragment.onStandingTeamItemSelected(this.fragment, (TournamentStandingTeamItemViewEntity) obj);
            case 2:
                return TournamentStandingFragment.onStandingDataLoaded(this.fragment, (DataHolder) obj);
            case 3:
                return TournamentStandingFragment.onDetailDataLoaded(this.fragment, (DataHolder) obj);
            case 4:
                return TournamentStandingFragment.onAdapterDataLoaded(this.fragment, (DataHolder) obj);
            // Every id from 5 up, and any negative id, reaches the team data handler.
            default:
                return TournamentStandingFragment.onTeamDataLoaded(this.fragment, (DataHolder) obj);
        }
    }
}
