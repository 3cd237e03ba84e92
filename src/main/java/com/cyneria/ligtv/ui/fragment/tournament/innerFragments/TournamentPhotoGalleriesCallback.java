/*
 * Turns a Kotlin one-argument function call into a call on the gallery fragment: the id fixed at
 * construction picks the handler, the argument is cast to List, and the handler's result is
 * returned.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TournamentPhotoGalleriesCallback implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int callbackId;
    public final TournamentPhotoGalleriesFragment fragment;

    public TournamentPhotoGalleriesCallback(TournamentPhotoGalleriesFragment tournamentPhotoGalleriesFragment, int i) {
        this.callbackId = i;
        this.fragment = tournamentPhotoGalleriesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                return TournamentPhotoGalleriesFragment.onPhotoGalleriesLoaded(this.fragment, (List) obj);
            // Every id other than 0 lands here, not only 1.
            default:
                return TournamentPhotoGalleriesFragment.onPhotoGalleriesUpdated(this.fragment, (List) obj);
        }
    }
}
