/*
 * Forwards a Kotlin one-argument function call to a selection handler chosen by the id fixed at
 * construction. The fragment is stored as the shared base type and is cast to the concrete
 * fragment in each branch.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import com.cyneria.ligtv.base.RefreshBaseFragment;
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity;
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity;

import kotlin.jvm.functions.Function1;

public final class TournamentRefreshCallback implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int callbackId;
    public final RefreshBaseFragment fragment;

    public TournamentRefreshCallback(RefreshBaseFragment refreshBaseFragment, int i) {
        this.callbackId = i;
        this.fragment = refreshBaseFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                return TournamentTeamsFragment.onSelectedTeamChanged((TournamentTeamsFragment) this.fragment, (TeamViewEntity) obj);
            // Any id but 0 treats the fragment as a videos fragment, so the id has to match the
            // fragment type passed in or the cast throws ClassCastException.
            default:
                return TournamentVideosFragment.onSelectionChanged((TournamentVideosFragment) this.fragment, (SelectionViewEntity) obj);
        }
    }
}
