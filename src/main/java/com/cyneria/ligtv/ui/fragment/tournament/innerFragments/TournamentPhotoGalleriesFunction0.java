/*
 * Exposes three getters of a TournamentPhotoGalleriesFragment as Function0 suppliers, choosing the
 * getter by classId on each invoke.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import kotlin.jvm.functions.Function0;

// Shared Function0 for TournamentPhotoGalleriesFragment; classId selects which fragment value is produced.
public final class TournamentPhotoGalleriesFunction0 implements Function0 {
    public final int classId;
    public final TournamentPhotoGalleriesFragment fragment;

    public TournamentPhotoGalleriesFunction0(TournamentPhotoGalleriesFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // These cases call the fragment's instance getters directly. Ids 0 and 1 are fixed, and
        // any other id returns the analytics league name.
        switch (this.classId) {
            case 0:
                return this.fragment.getArgLeagueName();
            case 1:
                return this.fragment.getTabName();
            default:
                return this.fragment.getLeagueNameForAnalytics();
        }
    }
}
