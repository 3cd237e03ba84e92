/*
 * Lets a TeamStandingFragment expose several no-argument Kotlin functions through one class. The
 * fixed id picks which static fragment helper invoke calls, and that helper's result is returned
 * as is.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's callbacks, chosen by id.
public final class TeamStandingFunction0 implements Function0 {
    /**
     * The selector is fixed at construction and never changes, so an instance calls the same
     * helper on every invoke.
     */
    public final int id;
    public final TeamStandingFragment fragment;

    public TeamStandingFunction0(TeamStandingFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        TeamStandingFragment fragment = this.fragment;
        // Ids 0 to 3 are matched explicitly. Id 4 and any unmatched id go to
        // chipperAdapterDelegate.
        switch (id) {
            case 0:
                return TeamStandingFragment.argTeamNameDelegate(fragment);
            case 1:
                return TeamStandingFragment.argTeamIdDelegate(fragment);
            case 2:
                return TeamStandingFragment.tabNameDelegate(fragment);
            case 3:
                return TeamStandingFragment.teamNameForAnalyticsDelegate(fragment);
            default:
                return TeamStandingFragment.chipperAdapterDelegate(fragment);
        }
    }
}
