/*
 * Opens a team page through a deep link and checks its tab bar and each tab's data. Every tab test
 * opens the team and waits for the tab's fragment with TournamentPageTest.tab. It then polls that
 * fragment's view model until loaded sees a non-empty list, and some tests also read the rendered
 * rows through TournamentPageTest.list. The standing tests go further: they force a failing
 * request, or replace the table with two groups and click a chip.
 */
package com.cyneria.ligtv.ui.fragment.team;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.texts;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static com.cyneria.ligtv.ui.fragment.tournament.TournamentPageTest.list;
import static com.cyneria.ligtv.ui.fragment.tournament.TournamentPageTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.viewEntity.TournamentGroupEntity;
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamItemViewEntity;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamFixtureFragment;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamFixtureViewModel;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamHomeFragment;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStaffFragment;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStaffViewModel;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStandingFragment;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStandingViewModel;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStatisticsFragment;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStatisticsViewModel;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamVideosFragment;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamVideosViewModel;
import com.cyneria.ligtv.ui.viewmodel.MainPageViewModel;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The team page: digi://takim/{team} shows the team layout's tabs, and each tab loads that team's data
 * from the stub server.
 */
@RunWith(StubServerTestRunner.class)
public class TeamPageTest {

    /**
     * rewriteId becomes the last path segment of the takim deep link, and the opened
     * TeamBaseFragment is returned.
     */
    static TeamBaseFragment team(String rewriteId) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/takim/" + rewriteId)), TeamBaseFragment.class);
    }

    /**
     * Some view models publish a bare list and others wrap it in DataHolder.Success, so the
     * wrapper is unwrapped first. Null, an Error holder or an empty list all count as not loaded.
     */
    static boolean loaded(LiveData<?> live) {
        Object v = live.getValue();
        if (v instanceof DataHolder.Success) v = ((DataHolder.Success<?>) v).getData();
        return v instanceof List && !((List<?>) v).isEmpty();
    }

    @Test
    public void teamPageHasTheTabsOfTheTeamLayoutAndTheTeamsName() {
        TeamBaseFragment page = team("anadolu-fk");
        TabLayout tabs = page.requireView().findViewById(R.id.tabLayout);
        // The tabs are added after the team layout arrives, so the test waits for all seven before
        // reading the tab at index 3.
        assertTrue(runUntil(() -> tabs.getTabCount() == 7));
        assertEquals("Kadro", tabs.getTabAt(3).getText().toString());
        // getLiveTeamDetail is read without waiting; the tab wait above is what lets the test
        // count on it being set.
        assertEquals("Anadolu FK", viewModel(page, TeamBaseViewModel.class).getLiveTeamDetail().getValue().getFirst().getName());
    }

    @Test
    public void homeTabRunsTheTeamFeed() {
        TeamHomeFragment home = tab(team("bogazici-sk"), TeamHomeFragment.class);
        assertTrue(runUntil(() -> loaded(viewModel(home, MainPageViewModel.class).getLiveMainPageEntities())));
    }

    @Test
    public void standingTabHighlightsTheTeam() {
        TeamStandingFragment standing = tab(team("bogazici-sk"), TeamStandingFragment.class);
        TeamStandingViewModel vm = viewModel(standing, TeamStandingViewModel.class);
        assertTrue(runUntil(() -> loaded(vm.getStandingViewEntityLiveData())));
        // After loaded returned true, the value is known to be a Success holding a list, so this
        // unchecked cast is sound here.
        List<TournamentGroupEntity> groups = ((DataHolder.Success<List<TournamentGroupEntity>>) vm.getStandingViewEntityLiveData().getValue()).getData();
        TournamentStandingTeamItemViewEntity current = null;
        // Scans the first group for the row flagged as the current team. If several rows are
        // flagged, the last one wins.
        for (TournamentStandingTeamItemViewEntity item : groups.get(0).getTeams().getEntityList())
            if (item.isCurrentTeam()) current = item;
        assertEquals("Boğaziçi SK", current.getTeam().getName());
    }

    @Test
    public void standingTabIsToldWhenTheStandingsFail() {
        TeamStandingFragment standing = tab(team("bogazici-sk"), TeamStandingFragment.class);
        TeamStandingViewModel vm = viewModel(standing, TeamStandingViewModel.class);
        // Waiting for the first load means the Error seen next can only come from the round-0
        // request below.
        assertTrue(runUntil(() -> loaded(vm.getStandingViewEntityLiveData())));
        // round 0 is no round of the season: the server answers 400
        vm.getStandings(1L, 101L, 1001L, 0, 1L);
        assertTrue(runUntil(() -> vm.getStandingViewEntityLiveData().getValue() instanceof DataHolder.Error));
        // The list must also show that message text, so the error state reaches the view and not
        // just the LiveData.
        assertTrue(runUntil(() -> texts(list(standing)).contains("Seçtiğiniz filtrelere göre içerik bulunamadı.")));
    }

    @Test
    public void fixtureTabShowsTheSeasonsMatches() {
        TeamFixtureFragment fixture = tab(team("bogazici-sk"), TeamFixtureFragment.class);
        assertTrue(runUntil(() -> loaded(viewModel(fixture, TeamFixtureViewModel.class).getFixtureListLiveData())));
        assertTrue(runUntil(() -> texts(list(fixture)).contains("Boğaziçi SK")));
    }

    @Test
    public void squadTabListsThePlayers() {
        TeamStaffFragment staff = tab(team("bogazici-sk"), TeamStaffFragment.class);
        assertTrue(runUntil(() -> loaded(viewModel(staff, TeamStaffViewModel.class).getLiveSquadList())));
        assertTrue(runUntil(() -> texts(list(staff)).contains("Emre Kaya")));
    }

    @Test
    public void statisticsTabShowsTheTeamsLeaders() {
        TeamStatisticsFragment statistics = tab(team("bogazici-sk"), TeamStatisticsFragment.class);
        assertTrue(runUntil(() -> loaded(viewModel(statistics, TeamStatisticsViewModel.class).getLiveStatisticsData())));
    }

    @Test
    public void videosTabListsTheTeamsVideos() {
        TeamVideosFragment videos = tab(team("bogazici-sk"), TeamVideosFragment.class);
        assertTrue(runUntil(() -> loaded(viewModel(videos, TeamVideosViewModel.class).getLiveDoNotMissList())));
    }

    @Test
    public void homeChipSwitchesTheStagesWhenSeveralGroupsAreShown() {
        TeamStandingFragment standing = tab(team("bogazici-sk"), TeamStandingFragment.class);
        TeamStandingViewModel vm = viewModel(standing, TeamStandingViewModel.class);
        assertTrue(runUntil(() -> loaded(vm.getStandingViewEntityLiveData())));
        // Only the first group of the loaded table is kept; its overall, home and away team lists
        // are reused to build a second group named B.
        TournamentGroupEntity group = ((DataHolder.Success<List<TournamentGroupEntity>>) vm.getStandingViewEntityLiveData().getValue()).getData().get(0);
        // the table as two groups, as a league with several stages shows it
        vm.getStandingViewEntityLiveData().setValue(new DataHolder.Success<>(List.of(group,
                new TournamentGroupEntity("B", group.getTeams(), group.getHomeTeams(), group.getAwayTeams()))));
        // The home table's first points value must differ from the overall table's, or the check
        // after the chip click would pass without the chip doing anything.
        String homePoints = String.valueOf(group.getHomeTeams().getEntityList().get(0).getPoint());
        assertNotEquals(String.valueOf(group.getTeams().getEntityList().get(0).getPoint()), homePoints);
        // The first standing row must be drawn before the chip group can be looked up in it.
        assertTrue(runUntil(() -> list(standing).findViewById(R.id.teamStandingFirst) != null));

        ChipGroup chips = list(standing).findViewById(R.id.cgChips);
        // The chip at index 1 is expected to switch the table to the home standings.
        chips.getChildAt(1).performClick();
        // The switch is seen in the first row's tvStandingSeven text, which must then equal the
        // home table's first points value.
        assertTrue(runUntil(() -> homePoints.equals(((TextView) list(standing).findViewById(R.id.teamStandingFirst)
                .findViewById(R.id.tvStandingSeven)).getText().toString())));
    }
}
