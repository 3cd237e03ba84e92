/*
 * Wraps one of many lazy value computations behind a single Function0: kind picks the computation
 * and target is the object it works on. invoke() switches on kind, casts target to the type that
 * case expects and returns that case's result, so a kind paired with a target of another type
 * fails with ClassCastException. Kinds 0 to 23 have their own cases; any other value, negative
 * ones included, falls to the default, which treats target as a WatchVideoListDetailFragment. Each
 * call recomputes the value, and nothing is cached here.
 */
package com.cyneria.ligtv.player;

import android.app.backup.BackupManager;
import android.view.LayoutInflater;
import android.view.View;

import com.cyneria.ligtv.prefs.AppPreferencesImpl;
import com.cyneria.ligtv.ui.adapter.TournamentFixtureTeamsViewHolder;
import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar;
import com.cyneria.ligtv.ui.fragment.ChampionPageFragment;
import com.cyneria.ligtv.ui.fragment.LeaguesPageFragment;
import com.cyneria.ligtv.ui.fragment.MainContainerFragment;
import com.cyneria.ligtv.ui.fragment.MainMenuFragment;
import com.cyneria.ligtv.ui.fragment.MyTeamNavBarFragment;
import com.cyneria.ligtv.ui.fragment.PhotoGalleryDetailFragment$onCreateView$4;
import com.cyneria.ligtv.ui.fragment.SplashFragment;
import com.cyneria.ligtv.ui.fragment.SubMenuFragment;
import com.cyneria.ligtv.ui.fragment.author.AuthorViewModel;
import com.cyneria.ligtv.ui.fragment.customWebViewHolder.CustomWebViewHolderFragment;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamPickFragment;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamSplashSelection;
import com.cyneria.ligtv.ui.fragment.goalsOfWweek.GoalsOfWeekFragment;
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseFragment;
import com.cyneria.ligtv.ui.fragment.myteam.MyTeamFragment;
import com.cyneria.ligtv.ui.fragment.myteam.SplashMyTeam;
import com.cyneria.ligtv.ui.fragment.player.PlayerPageViewModel;
import com.cyneria.ligtv.ui.fragment.singleTournamet.SingleTournamentFragment;
import com.cyneria.ligtv.ui.fragment.team.TeamBaseFragment;
import com.cyneria.ligtv.ui.fragment.watch.WatchBaseFragmentFragment;
import com.cyneria.ligtv.ui.fragment.watch.videolistDetail.WatchVideoListDetailFragment;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.jvm.functions.Function0;

public final class ProviderFunction implements Function0 {
  /**
   * Index of the computation to run; it must match the runtime type of target for the chosen case.
   */
  public final int kind;

  /**
   * Object the chosen computation reads from; its type varies by kind, so it is stored as Object.
   */
  public final Object target;

  public ProviderFunction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Every case returns directly, so there is no fall-through between kinds.
        switch (kind) {
            case 0:
                // Looks up the AnalyticsEntryPoint from the PlayerManager's context through
                // EntryPointAccessors and returns the analytics service it exposes.
                return ((PlayerManager.AnalyticsEntryPoint) EntryPointAccessors.a(((PlayerManager) target).context,
                        PlayerManager.AnalyticsEntryPoint.class)).analyticsService();
            case 1:
                {
                    AppPreferencesImpl impl = (AppPreferencesImpl) target;
                    // A new BackupManager is built from the preferences object's context on every
                    // invoke.
                    return new BackupManager(impl.context);
                }
            case 2:
                return TournamentFixtureTeamsViewHolder.setNullDate((TournamentFixtureTeamsViewHolder) target);
            case 3:
                {
                    // The toolbar is used only as a View, to take its context for the returned
                    // LayoutInflater.
                    View view = (CustomDigiMaterialToolbar) target;
                    int stateFlag = CustomDigiMaterialToolbar.stateFlag;
                    return LayoutInflater.from(view.getContext());
                }
            case 4:
                // Cases 4 through 23 each delegate to a static helper, passing the cast target as
                // the only argument.
                return ChampionPageFragment.readLeagueName((ChampionPageFragment) target);
            case 5:
                return LeaguesPageFragment.createLeaguesAdapter((LeaguesPageFragment) target);
            case 6:
                return MainContainerFragment.loadNavigationSearchDrawable((MainContainerFragment) target);
            case 7:
                return MainMenuFragment.createMainMenuAdapter((MainMenuFragment) target);
            case 8:
                return MyTeamNavBarFragment.getSharedViewModelOwner((MyTeamNavBarFragment) target);
            case 9:
                // Unlike the fragment cases, this one expects a plain View as target.
                return PhotoGalleryDetailFragment$onCreateView$4.resolveFromView((View) target);
            case 10:
                return SplashFragment.resolveMainViewModel((SplashFragment) target);
            case 11:
                return SubMenuFragment.createSubMenuAdapter((SubMenuFragment) target);
            case 12:
                return AuthorViewModel.createNewsPageSource((AuthorViewModel) target);
            case 13:
                return CustomWebViewHolderFragment.resolveArgUrl((CustomWebViewHolderFragment) target);
            case 14:
                return FavoriteTeamPickFragment.FavoriteTeamTabAdapter.updatePickButtonState((FavoriteTeamPickFragment) target);
            case 15:
                return FavoriteTeamSplashSelection.FavoriteTeamTabAdapter.updateSelectButton((FavoriteTeamSplashSelection) target);
            case 16:
                return GoalsOfWeekFragment.readSelectedId((GoalsOfWeekFragment) target);
            case 17:
                return LiveScoreDetailBaseFragment.getMatchIdOf((LiveScoreDetailBaseFragment) target);
            case 18:
                return MyTeamFragment.getViewModelStoreOwner((MyTeamFragment) target);
            case 19:
                return SplashMyTeam.FavoriteTeamTabAdapter.updatePickButton((SplashMyTeam) target);
            case 20:
                return PlayerPageViewModel.resolvePlayerId((PlayerPageViewModel) target);
            case 21:
                return SingleTournamentFragment.resolveLeagueName((SingleTournamentFragment) target);
            case 22:
                return TeamBaseFragment.readTeamName((TeamBaseFragment) target);
            case 23:
                return WatchBaseFragmentFragment.readRewriteIdArgument((WatchBaseFragmentFragment) target);
            // Catches every kind not listed above, so an out-of-range kind still runs this branch
            // and needs a WatchVideoListDetailFragment target.
            default:
                return WatchVideoListDetailFragment.readSelectedId((WatchVideoListDetailFragment) target);
        }
  }
}
