/*
 * Wraps a TeamStaffFragment and a selector id as a one-argument Kotlin function. It casts the
 * argument for the chosen callback and returns that callback's result.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.base.NavRequestCreator;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's callbacks, chosen by id.
public final class TeamStaffFunction1 implements Function1 {
    public final int id;
    public final TeamStaffFragment fragment;

    public TeamStaffFunction1(TeamStaffFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        TeamStaffFragment fragment = this.fragment;
        // Id 0 expects a NavRequestCreator. Id 1 and every other id expect a DataHolder but reach
        // different callbacks, so only the id decides whether the data goes to onStaffLoaded or
        // onPlayersLoaded.
        switch (id) {
            case 0:
                return TeamStaffFragment.onNavRequested(fragment, (NavRequestCreator) obj);
            case 1:
                return TeamStaffFragment.onStaffLoaded(fragment, (DataHolder) obj);
            default:
                return TeamStaffFragment.onPlayersLoaded(fragment, (DataHolder) obj);
        }
    }
}
