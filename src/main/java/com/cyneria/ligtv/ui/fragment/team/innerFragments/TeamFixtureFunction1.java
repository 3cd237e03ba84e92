/*
 * Adapts a TeamFixtureFragment plus a selector id into a one-argument Kotlin function. invoke
 * casts its argument to the type the selected helper expects and returns that helper's result.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import androidx.navigation.NavDeepLinkRequest;

import com.cyneria.ligtv.entity.base.DataHolder;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's callbacks, chosen by id.
public final class TeamFixtureFunction1 implements Function1 {
    public final int id;
    public final TeamFixtureFragment fragment;

    public TeamFixtureFunction1(TeamFixtureFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        TeamFixtureFragment fragment = this.fragment;
        // Id 0 expects a DataHolder and id 1 a NavDeepLinkRequest. Every other id treats the
        // argument as a String, so a non-null argument of the wrong type for its id throws
        // ClassCastException before the helper runs.
        switch (id) {
            case 0:
                return TeamFixtureFragment.onFixturesLoaded(fragment, (DataHolder) obj);
            case 1:
                return TeamFixtureFragment.onDeepLinkRequested(fragment, (NavDeepLinkRequest) obj);
            default:
                return TeamFixtureFragment.onTeamSelected(fragment, (String) obj);
        }
    }
}
