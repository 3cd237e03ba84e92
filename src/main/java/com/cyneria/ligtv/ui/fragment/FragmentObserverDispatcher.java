/*
 * Lets one Observer class serve several fragments' callbacks. The constructor stores a fragment
 * and a branch index, and each onChanged call casts both the fragment and the incoming value to
 * the types that branch expects, then calls a static callback on that fragment's class. Branch 0
 * handles a NavController for MainContainerFragment, and branches 1 to 7 handle team lists, live
 * score data, a goal event and fixture data. Every other index goes to TeamStatisticsFragment. The
 * fragment and branch are paired at construction, so a mismatch only shows up as a
 * ClassCastException when a value arrives.
 */
package com.cyneria.ligtv.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.cyneria.ligtv.base.BaseFragment;
import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamPickTeamsFragment;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamSplashSelectionTeamsFragment;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamsSplashFragment;
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseFragment;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScorePreviousMatchesFragment;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreVideosFragment;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamFixtureFragment;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStatisticsFragment;

import java.util.List;

// Observer that forwards each observed value to the fragment callback selected by branch.
public final class FragmentObserverDispatcher implements Observer {

    /**
     * Selects the callback in onChanged; values 0 to 7 pick a case, and any other value, including
     * negatives, falls to the TeamStatisticsFragment default.
     */
    public final int branch;
    /**
     * Must be an instance of the fragment class that the branch targets, since onChanged casts it
     * without checking.
     */
    public final BaseFragment fragment;

    public FragmentObserverDispatcher(BaseFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object value) {
        switch (this.branch) {
            // --- MainContainerFragment ---
            case 0: MainContainerFragment.setupActionBarNavigation((MainContainerFragment) this.fragment,
                    (NavController) value); return;

            // --- Favorite team fragments ---
            case 1: FavoriteTeamPickTeamsFragment.onTeamsChanged((FavoriteTeamPickTeamsFragment) this.fragment, (List) value); return;
            case 2: FavoriteTeamSplashSelectionTeamsFragment.onTeamsChanged((FavoriteTeamSplashSelectionTeamsFragment) this.fragment, (List) value); return;
            case 3: FavoriteTeamsSplashFragment.onFavoriteTeamsChanged((FavoriteTeamsSplashFragment) this.fragment, (List) value); return;

            // --- Live score fragments ---
            case 4: LiveScoreDetailBaseFragment.onMenuItemsChanged((LiveScoreDetailBaseFragment) this.fragment, (List) value); return;
            case 5: LiveScorePreviousMatchesFragment.onPreviousMatchesChanged((LiveScorePreviousMatchesFragment) this.fragment, (List) value); return;
            // Branch 6 is the only one that receives a single GoalEventViewEntity rather than a
            // List, a DataHolder or a NavController.
            case 6: LiveScoreVideosFragment.onGoalEventChanged((LiveScoreVideosFragment) this.fragment, (GoalEventViewEntity) value); return;

            // --- Team fragments ---
            case 7: TeamFixtureFragment.onFixtureDataChanged((TeamFixtureFragment) this.fragment, (DataHolder) value); return;
            // For example, a dispatcher built with branch 8 or 42 lands here; a null value passes
            // through the cast unchanged and reaches the callback as null.
            default: TeamStatisticsFragment.onStatisticsDataChanged((TeamStatisticsFragment) this.fragment, (DataHolder) value); return;
        }
    }
}
