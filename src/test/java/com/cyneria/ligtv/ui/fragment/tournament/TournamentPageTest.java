/*
 * Opens a league page through a deep link and checks its tab bar and each tab's data, including
 * Formula 1's two standings lists and a season change made through a picker dialog. Each tab test
 * opens the league, finds the tab fragment with tab, and polls its view model with runUntil until
 * loaded sees a non-empty list. Some tests also read rendered text through list, which lays the
 * page's RecyclerView out at a fixed size. The static helpers tab, list and find are also used by
 * TeamPageTest.
 */
package com.cyneria.ligtv.ui.fragment.tournament;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.texts;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity;
import com.cyneria.ligtv.entity.viewEntity.TournamentGroupEntity;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.custom.CustomOrganizationSelectionView;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentFixtureFragment;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentFixtureViewModel;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentHomeFragment;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentPhotoGalleriesFragment;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentPhotoGalleriesViewModel;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStandingFragment;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStandingViewModel;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStatisticsFragment;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStatisticsViewModel;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentTeamsFragment;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentTeamsViewModel;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentVideosFragment;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentVideosViewModel;
import com.cyneria.ligtv.ui.viewmodel.MainPageViewModel;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * The league page: digi://lig/{league} shows the league layout's tabs, and every tab loads that league's
 * data from the stub server; Formula 1 gets its own standings; a season picker change reloads the table.
 */
@RunWith(StubServerTestRunner.class)
public class TournamentPageTest {

    /**
     * rewriteId may carry more path than the league itself, as in super-lig/fikstur, since it is
     * appended to the lig path as it is.
     */
    static TournamentBaseFragment league(String rewriteId) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/lig/" + rewriteId)), TournamentBaseFragment.class);
    }

    /** The tab page of the class, once the pager has created it and its view. */
    public static <F extends Fragment> F tab(Fragment page, Class<F> cls) {
        // The one-element array lets the polling lambda hand back the fragment. Each pass scans
        // every child of the page, so if several fragments match, the last one with a view wins.
        // The wait ends as soon as one is found.
        Fragment[] found = new Fragment[1];
        assertTrue(runUntil(() -> {
            for (Fragment f : page.getChildFragmentManager().getFragments())
                if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        }));
        return cls.cast(found[0]);
    }

    /**
     * Unwraps DataHolder.Success when present. Only a non-empty List counts as loaded, so null, an
     * Error holder and an empty list all keep runUntil polling.
     */
    static boolean loaded(LiveData<?> live) {
        Object v = live.getValue();
        if (v instanceof DataHolder.Success) v = ((DataHolder.Success<?>) v).getData();
        return v instanceof List && !((List<?>) v).isEmpty();
    }

    @Test
    public void leaguePageHasTheTabsOfTheLeagueLayout() {
        TabLayout tabs = league("super-lig").requireView().findViewById(R.id.tabLayout);
        // The tabs come from the league layout after it loads, so the test waits for all seven
        // before reading the tabs at index 2 and 6.
        assertTrue(runUntil(() -> tabs.getTabCount() == 7));
        assertEquals("Puan Durumu", tabs.getTabAt(2).getText().toString());
        assertEquals("Galeriler", tabs.getTabAt(6).getText().toString());
    }

    @Test
    public void fiksturLinkOpensOnTheFixtureTab() {
        ViewPager2 pager = league("super-lig/fikstur").requireView().findViewById(R.id.viewPager);
        // The fikstur segment must move the pager to item 1. The adapter must exist first, since a
        // pager without one also reports an item.
        assertTrue(runUntil(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1));
    }

    @Test
    public void homeTabRunsTheLeagueFeed() {
        TournamentHomeFragment home = tab(league("super-lig"), TournamentHomeFragment.class);
        assertTrue(runUntil(() -> loaded(viewModel(home, MainPageViewModel.class).getLiveMainPageEntities())));
    }

    @Test
    public void fixtureTabShowsTheRoundsMatches() {
        TournamentFixtureFragment fixture = tab(league("super-lig"), TournamentFixtureFragment.class);
        TournamentFixtureViewModel vm = viewModel(fixture, TournamentFixtureViewModel.class);
        assertTrue(runUntil(() -> loaded(vm.getFixtureListLiveData())));
        MatchViewEntity match = null;
        // Takes the first match that has a home team. Entries without one are skipped because they
        // have no name to look for.
        for (MatchViewEntity m : ((DataHolder.Success<List<MatchViewEntity>>) vm.getFixtureListLiveData().getValue()).getData())
            if (match == null && m.getHomeTeam() != null) match = m;
        String home = match.getHomeTeam().getName();
        assertTrue(runUntil(() -> texts(list(fixture)).contains(home)));
    }

    @Test
    public void standingTabShowsTheTable() {
        TournamentStandingFragment standing = tab(league("super-lig"), TournamentStandingFragment.class);
        TournamentStandingViewModel vm = viewModel(standing, TournamentStandingViewModel.class);
        assertTrue(runUntil(() -> loaded(vm.getStandingViewEntityLiveData())));
        // The leader is the first team of the first group, and it must also appear among the
        // list's texts.
        String leader = ((DataHolder.Success<List<TournamentGroupEntity>>) vm.getStandingViewEntityLiveData().getValue())
                .getData().get(0).getTeams().getEntityList().get(0).getTeam().getName();
        assertTrue(runUntil(() -> texts(list(standing)).contains(leader)));
    }

    @Test
    public void formulaOneStandingShowsConstructorsThenDrivers() {
        TournamentStandingFragment standing = tab(league("formula-1"), TournamentStandingFragment.class);
        TournamentStandingViewModel vm = viewModel(standing, TournamentStandingViewModel.class);
        // Formula 1 fills two separate LiveData, one for constructors and one for drivers, and
        // both must be loaded.
        assertTrue(runUntil(() -> loaded(vm.getFormulaOneTeamStandingLiveData()) && loaded(vm.getFormulaOneDriverStandingLiveData())));
        assertTrue(runUntil(() -> texts(list(standing)).contains("Kartal Racing")));
    }

    @Test
    public void teamsTabListsTheLeaguesTeams() {
        TournamentTeamsFragment teams = tab(league("super-lig"), TournamentTeamsFragment.class);
        assertTrue(runUntil(() -> loaded(viewModel(teams, TournamentTeamsViewModel.class).getLiveTeams())));
        assertTrue(runUntil(() -> texts(list(teams)).contains("Anadolu FK")));
    }

    @Test
    public void statisticsTabShowsTheSeasonsLeaders() {
        TournamentStatisticsFragment statistics = tab(league("super-lig"), TournamentStatisticsFragment.class);
        assertTrue(runUntil(() -> loaded(viewModel(statistics, TournamentStatisticsViewModel.class).getLiveStatisticsData())));
    }

    @Test
    public void galleriesTabListsTheLeaguesGalleries() {
        TournamentPhotoGalleriesFragment galleries = tab(league("super-lig"), TournamentPhotoGalleriesFragment.class);
        assertTrue(runUntil(() -> loaded(viewModel(galleries, TournamentPhotoGalleriesViewModel.class).getLivePhotoGalleryEntities())));
    }

    @Test
    public void videosTabListsTheLeaguesVideos() {
        TournamentVideosFragment videos = tab(league("super-lig"), TournamentVideosFragment.class);
        assertTrue(runUntil(() -> loaded(viewModel(videos, TournamentVideosViewModel.class).getLiveDoNotMissList())));
    }

    @Test
    public void choosingAnotherSeasonReloadsTheTable() {
        TournamentStandingFragment standing = tab(league("super-lig"), TournamentStandingFragment.class);
        TournamentStandingViewModel vm = viewModel(standing, TournamentStandingViewModel.class);
        assertTrue(runUntil(() -> loaded(vm.getStandingViewEntityLiveData())));
        // The current value is kept so the later wait can require a new object, not the same table
        // still in place.
        Object before = vm.getStandingViewEntityLiveData().getValue();
        CustomOrganizationSelectionView selection = find(list(standing), CustomOrganizationSelectionView.class);
        Long season = selection.getSelectedSeasonId();

        // secondButton opens the season picker dialog, and ShadowDialog returns the most recently
        // shown dialog.
        selection.getBinding().secondButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // Flips the picker between values 0 and 1: 0 becomes 1 and any other value becomes 0. This
        // way the selection always changes when the picker starts at either of them.
        picker.setValue(picker.getValue() == 0 ? 1 : 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the dialog delivers its button click through the main looper
        assertTrue(runUntil(() -> !season.equals(selection.getSelectedSeasonId())));
        // The table counts as reloaded only when the LiveData holds a new object by reference and
        // that object is a non-empty list.
        assertTrue(runUntil(() -> vm.getStandingViewEntityLiveData().getValue() != before && loaded(vm.getStandingViewEntityLiveData())));
        List<TournamentGroupEntity> groups = ((DataHolder.Success<List<TournamentGroupEntity>>) vm.getStandingViewEntityLiveData().getValue()).getData();
        assertTrue(groups.get(0).getTeams().getEntityList().size() > 0);
    }

    /** The page's list, laid out (its id is recycler, recyclerView or recyclerTeamList by layout). */
    public static RecyclerView list(Fragment page) {
        // The first RecyclerView in the page's view tree is taken. It is then measured and laid
        // out at 1080 by 10000 pixels so it creates and binds its rows, since texts can only read
        // child views that exist.
        RecyclerView list = find(page.requireView(), RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /**
     * Searches depth first, parents before children, starting with the view itself. It returns the
     * first match and null if no view in the tree is of the class.
     */
    public static <V extends View> V find(View view, Class<V> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V v = find(((ViewGroup) view).getChildAt(i), cls);
                if (v != null) return v;
            }
        return null;
    }
}
