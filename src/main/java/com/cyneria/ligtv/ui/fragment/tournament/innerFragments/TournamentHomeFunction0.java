/*
 * Supplies six values read from a TournamentHomeFragment as Kotlin Function0 calls. Each invoke
 * picks the static reader by the classId fixed at construction, so a given instance always returns
 * the same kind of value.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import kotlin.jvm.functions.Function0;

// Shared Function0 for TournamentHomeFragment; classId selects which fragment value is produced.
public final class TournamentHomeFunction0 implements Function0 {
    public final int classId;
    public final TournamentHomeFragment fragment;

    public TournamentHomeFunction0(TournamentHomeFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 4 name fixed readers. Id 5 and every out-of-range id reach the formula check,
        // so a mistyped id quietly returns that flag.
        switch (this.classId) {
            case 0:
                return TournamentHomeFragment.readParentViewModelOwner(this.fragment);
            case 1:
                return TournamentHomeFragment.readLeagueName(this.fragment);
            case 2:
                return TournamentHomeFragment.readTabName(this.fragment);
            case 3:
                return TournamentHomeFragment.readLeagueNameForAnalytics(this.fragment);
            case 4:
                return TournamentHomeFragment.readOpenForInternalArg(this.fragment);
            default:
                return TournamentHomeFragment.isFormulaArg(this.fragment);
        }
    }
}
