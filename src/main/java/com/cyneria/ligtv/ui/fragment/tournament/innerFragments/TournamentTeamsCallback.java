/*
 * Supplies, as a no-argument Kotlin function, one value read from the teams fragment: its adapter,
 * its ViewModelStore, its default ViewModel factory or the fragment itself, picked by the id fixed
 * at construction.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import kotlin.jvm.functions.Function0;

public final class TournamentTeamsCallback implements Function0 {
    // Selects which fragment callback this instance forwards to.
    public final int callbackId;
    public final TournamentTeamsFragment fragment;

    public TournamentTeamsCallback(TournamentTeamsFragment tournamentTeamsFragment, int i) {
        this.callbackId = i;
        this.fragment = tournamentTeamsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return this.fragment.getTeamsAdapter();
            case 1:
                return this.fragment.getViewModelStore();
            case 2:
                return this.fragment.getDefaultViewModelProviderFactory();
            // Ids above 2, and negative ids, return the fragment instance itself.
            default:
                return this.fragment;
        }
    }
}
