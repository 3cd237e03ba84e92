/*
 * Presents a TeamStatisticsFragment and a selector id as a one-argument Kotlin function that casts
 * its argument and passes it to a fragment callback.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.base.NavRequestCreator;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's callbacks, chosen by id.
public final class TeamStatisticsFunction1 implements Function1 {
    public final int id;
    public final TeamStatisticsFragment fragment;

    public TeamStatisticsFunction1(TeamStatisticsFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        TeamStatisticsFragment fragment = this.fragment;
        // Only id 0 takes a DataHolder. Every other id, not just 1, treats the argument as a
        // NavRequestCreator, so a DataHolder sent with any other id fails the cast.
        switch (id) {
            case 0:
                return TeamStatisticsFragment.onStatisticsLoaded(fragment, (DataHolder) obj);
            default:
                return TeamStatisticsFragment.onNavRequested(fragment, (NavRequestCreator) obj);
        }
    }
}
