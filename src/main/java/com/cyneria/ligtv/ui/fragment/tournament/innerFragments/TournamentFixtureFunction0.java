/*
 * Supplies five values read from a TournamentFixtureFragment through the Kotlin Function0
 * interface. The fragment and classId are fixed when the object is built. Each invoke then calls
 * the static accessor that classId selects.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import kotlin.jvm.functions.Function0;

// Shared Function0 for TournamentFixtureFragment; classId selects which fragment value is produced.
public final class TournamentFixtureFunction0 implements Function0 {
    public final int classId;
    public final TournamentFixtureFragment fragment;

    public TournamentFixtureFunction0(TournamentFixtureFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 3 name fixed accessors. Any other id, negatives included, falls through to the
        // formula flag read, so a wrong id returns that flag instead of failing.
        switch (this.classId) {
            case 0:
                return TournamentFixtureFragment.readArgLeagueName(this.fragment);
            case 1:
                return TournamentFixtureFragment.readTabName(this.fragment);
            case 2:
                return TournamentFixtureFragment.readLeagueNameForAnalytics(this.fragment);
            case 3:
                return TournamentFixtureFragment.getParentViewModelOwner(this.fragment);
            default:
                return TournamentFixtureFragment.readArgIsFormula(this.fragment);
        }
    }
}
