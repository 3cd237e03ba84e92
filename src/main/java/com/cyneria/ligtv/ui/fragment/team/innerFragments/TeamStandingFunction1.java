/*
 * Combines a TeamStandingFragment with a selector id into a one-argument Kotlin function. invoke
 * casts the argument to what the selected callback takes and returns that callback's result. Two
 * ids carry clicked items and two carry DataHolder results.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity;
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamItemViewEntity;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's callbacks, chosen by id.
public final class TeamStandingFunction1 implements Function1 {
    public final int id;
    public final TeamStandingFragment fragment;

    public TeamStandingFunction1(TeamStandingFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        TeamStandingFragment fragment = this.fragment;
        // Id 0 casts to TeamViewEntity and id 1 to TournamentStandingTeamItemViewEntity, while id
        // 2 and the default cast to DataHolder. A mismatched non-null argument throws
        // ClassCastException at the cast.
        switch (id) {
            case 0:
                return TeamStandingFragment.onStandingTeamClicked(fragment, (TeamViewEntity) obj);
            case 1:
                return TeamStandingFragment.onTournamentTeamClicked(fragment, (TournamentStandingTeamItemViewEntity) obj);
            case 2:
                return TeamStandingFragment.onStandingDataLoaded(fragment, (DataHolder) obj);
            default:
                return TeamStandingFragment.onOrganizationsLoaded(fragment, (DataHolder) obj);
        }
    }
}
