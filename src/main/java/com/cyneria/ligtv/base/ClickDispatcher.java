/*
 * One View.OnClickListener class serves many click sites. Each instance pairs a case number with
 * the object that should react. onClick() switches on that number, casts the stored object to the
 * type the case expects, and passes it with the clicked view to a static handler on that type.
 * Case 0 is the exception: it calls destroyFullScreen() on the target directly and does not use
 * the view. The pairing is fixed at construction, so one instance always routes to the same
 * handler.
 */
package com.cyneria.ligtv.base;

import android.view.View;

import com.cyneria.ligtv.ui.adapter.GoalsOfWeekHeaderHolder;
import com.cyneria.ligtv.ui.adapter.GrandAdapter;
import com.cyneria.ligtv.ui.adapter.RoundsAdapter;
import com.cyneria.ligtv.ui.fragment.BottomSelectionFragment;
import com.cyneria.ligtv.ui.fragment.MyTeamNavBarFragment;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamPickFragment;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsFragment;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamsSplashEmpty;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamsSplashFragment;
import com.cyneria.ligtv.ui.fragment.goals.GoalsFragment;
import com.cyneria.ligtv.ui.fragment.myteam.MyTeamSelectionFragment;
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment;
import com.cyneria.ligtv.ui.fragment.watch.WatchBaseFragmentFragment;

/** Shared click listener; caseId selects the handler that receives the click on target. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Read on every click. Values 0 to 12 select a named handler, and every other value, negative
     * ones included, selects the default.
     */
    public final int caseId;
    /**
     * Must be of the class the chosen case casts to, for example a RoundsAdapter for case 3. A
     * mismatch is not checked here; it only surfaces as a ClassCastException when the view is
     * clicked.
     */
    public final Object target;

    /**
     * Takes the target first and the case number second, the reverse of the field order.
     */
    public ClickDispatcher(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                VideoBaseFragment videoBaseFragment = (VideoBaseFragment) obj;
                videoBaseFragment.destroyFullScreen();
                return;
            case 1:
                GoalsOfWeekHeaderHolder.onFullScreenButtonClicked((GoalsOfWeekHeaderHolder) obj, view);
                return;
            case 2:
                GrandAdapter.onWeeklyMatchesClick((GrandAdapter) obj, view);
                return;
            case 3:
                RoundsAdapter.RoundViewHolder.onRoundClick((RoundsAdapter) obj, view);
                return;
            case 4:
                BottomSelectionFragment.dismissFromClick((BottomSelectionFragment) obj, view);
                return;
            case 5:
                MyTeamNavBarFragment.onSelectionClick((MyTeamNavBarFragment) obj, view);
                return;
            case 6:
                FavoriteTeamPickFragment.onPickButtonClick((FavoriteTeamPickFragment) obj, view);
                return;
            case 7:
                FavoriteTeamsFragment.onAddTeamClicked((FavoriteTeamsFragment) obj, view);
                return;
            case 8:
                FavoriteTeamsSplashEmpty.onContinueClick((FavoriteTeamsSplashEmpty) obj, view);
                return;
            case 9:
                FavoriteTeamsSplashFragment.onContinueClick((FavoriteTeamsSplashFragment) obj, view);
                return;
            case 10:
                GoalsFragment.onToolbarButtonClick((GoalsFragment) obj, view);
                return;
            case 11:
                MyTeamSelectionFragment.onPickTeamClicked((MyTeamSelectionFragment) obj, view);
                return;
            case 12:
                TournamentBaseFragment.onToolbarButtonClick((TournamentBaseFragment) obj, view);
                return;
            default:
                // Reached by 13, -1 or any other unlisted value, and each of these needs a
                // WatchBaseFragmentFragment target.
                WatchBaseFragmentFragment.showTagSelection((WatchBaseFragmentFragment) obj, view);
                return;
        }
    }
}
