/*
 * Bridges a Kotlin one-argument function to the statistics fragment. Id 0 passes the argument on
 * as a navigation request, any other id passes it on as a DataHolder of statistics data, and the
 * handler's result is returned.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.base.NavRequestCreator;

import kotlin.jvm.functions.Function1;

public final class TournamentStatisticsDataCallback implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int callbackId;
    public final TournamentStatisticsFragment fragment;

    public TournamentStatisticsDataCallback(TournamentStatisticsFragment tournamentStatisticsFragment, int i) {
        this.callbackId = i;
        this.fragment = tournamentStatisticsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast is unchecked, so the argument must match the type the selected branch expects.
        switch (this.callbackId) {
            case 0:
                return TournamentStatisticsFragment.onNavigationRequested(this.fragment, (NavRequestCreator) obj);
            default:
                return TournamentStatisticsFragment.onStatisticsData(this.fragment, (DataHolder) obj);
        }
    }
}
