/*
 * Packages a TeamStaffFragment with a selector id as a no-argument Kotlin function. invoke runs
 * one static helper of the fragment and returns its result unchanged.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's callbacks, chosen by id.
public final class TeamStaffFunction0 implements Function0 {
    public final int id;
    public final TeamStaffFragment fragment;

    public TeamStaffFunction0(TeamStaffFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        TeamStaffFragment fragment = this.fragment;
        // Ids 0, 1 and 2 are explicit. The default branch serves id 3 and any other value by
        // calling readTeamNameDelegate.
        switch (id) {
            case 0:
                return TeamStaffFragment.adapterDelegate(fragment);
            case 1:
                return TeamStaffFragment.readArgTeamIdDelegate(fragment);
            case 2:
                return TeamStaffFragment.observeStaff(fragment);
            default:
                return TeamStaffFragment.readTeamNameDelegate(fragment);
        }
    }
}
