/*
 * Turns a TeamHomeFragment and a selector id into a no-argument Kotlin function. Its invoke calls
 * one static fragment helper and hands back that helper's return value.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's callbacks, chosen by id.
public final class TeamHomeFunction0 implements Function0 {
    public final int id;
    public final TeamHomeFragment fragment;

    public TeamHomeFunction0(TeamHomeFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        TeamHomeFragment fragment = this.fragment;
        // Ids 0 through 3 map to fixed helpers, and any id outside that range, not just 4, reaches
        // setupViews. A new case therefore needs an id that no existing caller already passes
        // expecting the default.
        switch (id) {
            case 0:
                return TeamHomeFragment.observeOrganizations(fragment);
            case 1:
                return TeamHomeFragment.observeMainPage(fragment);
            case 2:
                return TeamHomeFragment.adapterDelegate(fragment);
            case 3:
                return TeamHomeFragment.observeFixtures(fragment);
            default:
                return TeamHomeFragment.setupViews(fragment);
        }
    }
}
