/*
 * Lets one androidx Observer class feed three tournament tab fragments. Each onChanged call casts
 * the stored fragment and the new value to the types of the tab that classId names. It then passes
 * both to that tab's static loaded handler.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import androidx.lifecycle.Observer;

import com.cyneria.ligtv.base.RefreshBaseFragment;
import com.cyneria.ligtv.entity.base.DataHolder;

import java.util.List;

// Shared Observer for the tournament tabs; classId selects the fragment that handles the value.
public final class TournamentRefreshObserver implements Observer {
    public final int classId;
    /**
     * Typed as the shared base class so one field serves all three tabs. The object must be the
     * subclass that matches classId, or the cast in onChanged throws.
     */
    public final RefreshBaseFragment fragment;

    public TournamentRefreshObserver(RefreshBaseFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Id 0 expects a DataHolder of fixtures, id 1 a DataHolder of statistics, and any other id
        // a List of teams.
        switch (this.classId) {
            case 0:
                TournamentFixtureFragment.onFixturesLoaded((TournamentFixtureFragment) this.fragment, (DataHolder) value);
                return;
            case 1:
                TournamentStatisticsFragment.onStatisticsLoaded((TournamentStatisticsFragment) this.fragment, (DataHolder) value);
                return;
            default:
                TournamentTeamsFragment.onTeamsLoaded((TournamentTeamsFragment) this.fragment, (List) value);
                return;
        }
    }
}
