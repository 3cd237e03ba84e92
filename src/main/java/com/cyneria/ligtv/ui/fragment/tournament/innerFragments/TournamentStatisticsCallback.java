/*
 * Acts as a no-argument Kotlin function that asks the statistics fragment to build its adapter,
 * its item adapter or its view binding. The choice follows the id fixed at construction, and the
 * built object is returned.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import kotlin.jvm.functions.Function0;

public final class TournamentStatisticsCallback implements Function0 {
    // Selects which fragment callback this instance forwards to.
    public final int callbackId;
    public final TournamentStatisticsFragment fragment;

    public TournamentStatisticsCallback(TournamentStatisticsFragment tournamentStatisticsFragment, int i) {
        this.callbackId = i;
        this.fragment = tournamentStatisticsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return TournamentStatisticsFragment.createStatisticsAdapter(this.fragment);
            case 1:
                return TournamentStatisticsFragment.createStatisticsItemAdapter(this.fragment);
            // Any id other than 0 or 1 builds the binding.
            default:
                return TournamentStatisticsFragment.createBinding(this.fragment);
        }
    }
}
