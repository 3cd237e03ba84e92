/*
 * Wraps a TeamFixtureFragment and a selector id as a no-argument Kotlin function, so a single
 * Function0 type serves several fragment callbacks. invoke returns whatever the selected static
 * helper returns.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's callbacks, chosen by id.
public final class TeamFixtureFunction0 implements Function0 {
    public final int id;
    public final TeamFixtureFragment fragment;

    public TeamFixtureFunction0(TeamFixtureFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        TeamFixtureFragment fragment = this.fragment;
        // Ids 0 to 2 pick named helpers. Any other id, including negative ones, falls through to
        // loadData.
        switch (id) {
            case 0:
                return TeamFixtureFragment.readTeamNameDelegate(fragment);
            case 1:
                return TeamFixtureFragment.adapterDelegate(fragment);
            case 2:
                return TeamFixtureFragment.observeData(fragment);
            default:
                return TeamFixtureFragment.loadData(fragment);
        }
    }
}
