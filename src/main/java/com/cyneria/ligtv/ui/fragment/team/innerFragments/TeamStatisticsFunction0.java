/*
 * Pairs a TeamStatisticsFragment with a selector id to act as a no-argument Kotlin function that
 * calls one static fragment helper and returns its value.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's callbacks, chosen by id.
public final class TeamStatisticsFunction0 implements Function0 {
    public final int id;
    /**
     * The fragment is held by reference, so it stays reachable for as long as this function object
     * is.
     */
    public final TeamStatisticsFragment fragment;

    public TeamStatisticsFunction0(TeamStatisticsFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        TeamStatisticsFragment fragment = this.fragment;
        // Ids 0 to 2 are explicit. Id 3 and any other value run observeStatistics.
        switch (id) {
            case 0:
                return TeamStatisticsFragment.adapterDelegate(fragment);
            case 1:
                return TeamStatisticsFragment.argTeamIdDelegate(fragment);
            case 2:
                return TeamStatisticsFragment.argTeamNameDelegate(fragment);
            default:
                return TeamStatisticsFragment.observeStatistics(fragment);
        }
    }
}
