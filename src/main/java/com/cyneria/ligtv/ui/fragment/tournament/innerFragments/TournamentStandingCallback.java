/*
 * Serves as a no-argument Kotlin function that builds one of the standing fragment's objects: an
 * adapter, the inner view model or the view binding. The factory is picked by the id fixed at
 * construction and whatever it creates is returned. No result is kept here, so each invoke calls
 * the factory again.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import kotlin.jvm.functions.Function0;

public final class TournamentStandingCallback implements Function0 {
    // Selects which fragment callback this instance forwards to.
    public final int callbackId;
    public final TournamentStandingFragment fragment;

    public TournamentStandingCallback(TournamentStandingFragment tournamentStandingFragment, int i) {
        this.callbackId = i;
        this.fragment = tournamentStandingFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return TournamentStandingFragment.createTeamAdapter(this.fragment);
            case 1:
                return TournamentStandingFragment.createStandingItemAdapter(this.fragment);
            case 2:
                return TournamentStandingFragment.createInnerViewModel(this.fragment);
            case 3:
                return TournamentStandingFragment.createBinding(this.fragment);
            case 4:
                return TournamentStandingFragment.createDataAdapter(this.fragment);
            // Ids 5 and above, and any negative id, all fall through to the detail adapter
            // factory.
            default:
                return TournamentStandingFragment.createDetailAdapter(this.fragment);
        }
    }
}
