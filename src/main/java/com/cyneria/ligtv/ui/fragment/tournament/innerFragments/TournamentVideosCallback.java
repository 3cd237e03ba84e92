/*
 * Acts as a no-argument Kotlin function for the videos fragment. It returns the videos adapter or
 * the result of the fragment's ViewModel factory producer or store producer, as chosen by the id
 * fixed at construction.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import kotlin.jvm.functions.Function0;

public final class TournamentVideosCallback implements Function0 {
    // Selects which fragment callback this instance forwards to.
    public final int callbackId;
    public final TournamentVideosFragment fragment;

    public TournamentVideosCallback(TournamentVideosFragment tournamentVideosFragment, int i) {
        this.callbackId = i;
        this.fragment = tournamentVideosFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return TournamentVideosFragment.createVideosAdapter(this.fragment);
            case 1:
                return TournamentVideosFragment.viewModelFactoryProducer(this.fragment);
            // Every id other than 0 and 1 reaches the store producer.
            default:
                return TournamentVideosFragment.viewModelStoreProducer(this.fragment);
        }
    }
}
