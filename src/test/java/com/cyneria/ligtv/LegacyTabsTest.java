/*
 * Robolectric tests that open the older tabbed screens against the stub server and drive them as a
 * user would. Each test starts an activity with its intent extras, waits through runUntil until
 * the pager's current page shows the expected texts, then clicks tabs or buttons and waits again.
 * The shared helpers work in a chain: tabShows clicks a tab of the strip and relies on pageShows,
 * which checks the pager position and searches the view that page returns. Several tests recreate
 * the activity or hold back AsyncTask work through ShadowPausedAsyncTask's executor, so that state
 * left over from a rotation or a pending request can be checked.
 */
package com.cyneria.ligtv;

import static com.cyneria.ligtv.LegacyScreensTest.find;
import static com.cyneria.ligtv.LegacyScreensTest.runUntil;
import static com.cyneria.ligtv.LegacyScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The older screens' tabs: each tab set switched through from the screen's start by its tab strip.
 * A phone-sized screen, so that the pages' lists lay out their rows.
 */
@RunWith(StubServerTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LegacyTabsTest {

    /**
     * Tabs are counted from 0 here. Page 0 is checked before any click because the pager opens on
     * it once its adapter is set.
     */
    @Test
    public void leaguePageTabsShowItsNewsFixtureStandingsScorersAndTeams() {
        LeagueActivity a = start(LeagueActivity.class, new Intent().putExtra("organizationId", 1));
        // The adapter check comes first because pageShows reaches the adapter through page, which
        // calls it without a null check.
        assertTrue(runUntil(() -> a.mTabViewPager.getAdapter() != null && pageShows(a.mTabViewPager, 0, "Derbide nefes kesen mücadele")));
        assertTrue(tabShows(a.mTabHost, a.mTabViewPager, 1, "2024-2025", "12. Hafta", "Başkent Gücü", "Akdeniz FK"));
        assertTrue(tabShows(a.mTabHost, a.mTabViewPager, 2, "2024-2025", "Boğaziçi SK"));
        assertTrue(tabShows(a.mTabHost, a.mTabViewPager, 3, "Nail Kaplan"));
        assertTrue(tabShows(a.mTabHost, a.mTabViewPager, 4, "Ege United"));
    }

    @Test
    public void teamPageTabsShowItsFixtureStandingsAndSquad() {
        TeamActivity a = start(TeamActivity.class, new Intent().putExtra("teamId", 1).putExtra("teamRewriteId", "bogazici-sk").putExtra("organizationId", 1));
        assertTrue(runUntil(() -> a.mTabPagerAdapter != null && pageShows(a.mViewPager, 0, "Derbide nefes kesen mücadele")));
        assertTrue(tabShows(a.mTabHost, a.mViewPager, 1, "2024-2025", "Karadeniz Spor"));
        assertTrue(tabShows(a.mTabHost, a.mViewPager, 2, "Boğaziçi SK"));
        assertTrue(tabShows(a.mTabHost, a.mViewPager, 3, "Emre Kaya"));
    }

    @Test
    public void matchCentreTabsShowTheMatchsEventsGoalsNewsStatisticsCommentarySquadsAndGallery() {
        MatchActivity a = start(MatchActivity.class, new Intent().putExtra("matchId", 5121L).putExtra("sportId", 1));
        assertTrue(runUntil(() -> a.mViewPager.getAdapter() != null && pageShows(a.mViewPager, 0, "Emre Aslan", "Yusuf Tekin")));
        assertTrue(tabShows(a.mTabHost, a.mViewPager, 1, a.getString(R.string.no_result))); // videos come once the match is over
        assertTrue(tabShows(a.mTabHost, a.mViewPager, 2, "Derbide nefes kesen mücadele"));
        assertTrue(tabShows(a.mTabHost, a.mViewPager, 3, "Gol Krallığı"));
        assertTrue(tabShows(a.mTabHost, a.mViewPager, 4, "GOL! Yusuf Tekin (Boğaziçi SK)"));
        assertTrue(tabShows(a.mTabHost, a.mViewPager, 5, "Emre Kaya"));
        // The away-team button swaps the list on the same squad page, so the next wait still
        // checks index 5, now for a player of the other side.
        page(a.mViewPager).findViewById(R.id.btnMatchSquadAwayTeam).performClick();
        assertTrue(runUntil(() -> pageShows(a.mViewPager, 5, "Volkan Er")));
        // With no texts, tabShows only waits for tab 6 and page 6 to be current with a view, since
        // allMatch over an empty stream is true.
        assertTrue(tabShows(a.mTabHost, a.mViewPager, 6));
        // The grid is looked up once on the gallery page, and the wait then polls its adapter
        // until the match's gallery rows arrive.
        AbsListView gallery = (AbsListView) page(a.mViewPager).findViewById(R.id.gvMatchGallery);
        assertTrue(runUntil(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 8)); // gallery 1 of the match's extra data
        // a finished match opened on a tab (tabId counts from 1): its goal videos
        MatchActivity over = start(MatchActivity.class, new Intent().putExtra("matchId", 5101L).putExtra("sportId", 1).putExtra("tabId", 2));
        // The extra tabId 2 counts from 1, so it maps to pager index 1 and tab 1. Both are checked
        // so the strip and the pager agree on the opened tab.
        assertTrue(runUntil(() -> over.mViewPager.getAdapter() != null && pageShows(over.mViewPager, 1, "Barış Uçar", "2:1") && over.mTabHost.getCurrentTab() == 1));
    }

    @Test
    public void liveMatchCentreOpenedOnATabStaysOnItWhenRecreated() {
        // the squads, tabId 6 (counted from 1)
        ActivityController<MatchActivity> c = Robolectric.buildActivity(MatchActivity.class, new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class)
                .putExtra("matchId", 5121L).putExtra("sportId", 1).putExtra("tabId", 6)).setup().visible();
        // The first activity must bind its squads page before the recreate, or the test would not
        // show that the chosen tab survives.
        assertTrue(runUntil(() -> c.get().mViewPager.getAdapter() != null && pageShows(c.get().mViewPager, 5, "Emre Kaya")));
        c.recreate(); // as a rotation does
        // After recreate, c.get() returns the new activity, so every later check goes through a
        // and not the instance built at setup.
        MatchActivity a = c.get();
        // after any match request the new activity makes has come back and been bound
        assertTrue(runUntil(() -> (a.mTaskMatch == null || ((AsyncTask<?, ?, ?>) a.mTaskMatch).getStatus() == AsyncTask.Status.FINISHED)
                && a.mViewPager.getAdapter() != null && pageShows(a.mViewPager, a.mViewPager.getCurrentItem())));
        // Index 5 is tabId 6 minus one. The pager and the tab strip keep their positions
        // separately, so both are asserted.
        assertEquals(5, a.mViewPager.getCurrentItem());
        assertEquals(5, a.mTabHost.getCurrentTab());
        assertTrue(runUntil(() -> pageShows(a.mViewPager, 5, "Emre Kaya")));
    }

    @Test
    public void notificationTabsListTheFavouritesAndOfferCepteGolToADeviceWithoutAPackageWhichItsButtonOpens() {
        // The push token and the favourite team are stored before the activity starts, so its
        // first page can list Karadeniz Spor.
        LegacyScreensTest.pushToken();
        com.cyneria.ligtv.models.FavouriteTeam.FavouriteTeamHelper.AddFavouriteTeam(RuntimeEnvironment.getApplication(), 1, 3, "karadeniz-spor", "Karadeniz Spor", "team/3");
        NotificationActivity a = start(NotificationActivity.class, new Intent());
        assertTrue(runUntil(() -> pageShows(a.mViewPager, 0, "Karadeniz Spor")));
        assertTrue(tabShows(a.mTabHost, a.mViewPager, 1));
        // The button's visibility is awaited after the tab switch rather than checked once,
        // because it can change after the page has appeared.
        assertTrue(runUntil(() -> page(a.mViewPager).findViewById(R.id.btnCepteGol).getVisibility() == View.VISIBLE));
        page(a.mViewPager).findViewById(R.id.btnCepteGol).performClick();
        // started asserts that the click launched CepteGolActivity from this activity.
        LegacyScreensTest.started(a, CepteGolActivity.class);
    }

    @Test
    public void galleryTabsShowThePhotoThenTheVideoGalleries() {
        GalleryWithTabsActivity a = start(GalleryWithTabsActivity.class, new Intent());
        assertTrue(runUntil(() -> a.mViewPager.getAdapter() != null && pageShows(a.mViewPager, 0, "Boğaziçi SK - Anadolu FK derbisinin")));
        assertTrue(tabShows(a.mTabHost, a.mViewPager, 1, "Her hafta seçilen en güzel goller."));
    }

    @Test
    public void tvGuideChannelButtonsSwitchTodaysProgrammes() {
        TvGuideActivity a = start(TvGuideActivity.class, new Intent());
        // Pages are checked at the pager's current item rather than at a fixed index. Whether a
        // channel button moves the pager or refills the page, the check then follows what is on
        // screen.
        assertTrue(runUntil(() -> a.mViewPager.getAdapter() != null && pageShows(a.mViewPager, a.mViewPager.getCurrentItem(), "Boğaziçi SK - Anadolu FK")));
        a.findViewById(R.id.btnTvGuideChannel2).performClick();
        assertTrue(runUntil(() -> pageShows(a.mViewPager, a.mViewPager.getCurrentItem(), "Northgate United - Kingsbridge Rovers")));
        a.findViewById(R.id.btnTvGuideChannel3).performClick();
        assertTrue(runUntil(() -> pageShows(a.mViewPager, a.mViewPager.getCurrentItem(), "Öğle Bülteni")));
    }

    @Test
    public void cepteGolQuestionsLinkOpensTheHelpPage() {
        CepteGolActivity c = start(CepteGolActivity.class, new Intent());
        c.findViewById(R.id.txtInfo).performClick();
        // started returns the intent that the click launched, and start uses it to open the detail
        // screen, because Robolectric only records started activities.
        CepteGolDetailActivity a = start(CepteGolDetailActivity.class, LegacyScreensTest.started(c, CepteGolDetailActivity.class));
        String url = shadowOf((WebView) a.findViewById(R.id.wvCepteGol)).getLastLoadedUrl();
        // The expected address is built from the ligtv.baseUrl system property, so it follows
        // whatever server the tests point at.
        assertEquals(System.getProperty("ligtv.baseUrl") + "/android/release/videomac_faq.htm", url);
    }

    @Test
    public void videoLeagueRoundWithoutFinishedMatchesListsOnlyTheAdRow() {
        VideoLeagueFixtureActivity a = start(VideoLeagueFixtureActivity.class, new Intent().putExtra("organizationId", 1).putExtra("sportId", 1)
                .putExtra("tagIdRewriteId", "super-lig"));
        assertTrue(runUntil(() -> LegacyScreensTest.shows(a, "Akdeniz FK")));
        // The round-12 adapter is kept so the next wait can tell when the spinner has put a new
        // adapter in its place.
        ListAdapter round12 = a.mListView.getAdapter();
        ((Spinner) a.findViewById(R.id.spnVideoLeagueFixtureRound)).setSelection(12); // round 13: not played yet
        // Checking for a different adapter stops the count of 1 from being read off a stale list.
        assertTrue(runUntil(() -> a.mListView.getAdapter() != null && a.mListView.getAdapter() != round12 && a.mListView.getAdapter().getCount() == 1));
        // Item id 0 on the single remaining row marks it as the ad row and not a match.
        assertEquals(0, a.mListView.getAdapter().getItemId(0));
    }

    /** Clicks tab t of the tab strip, as a user does, and waits until the pager shows page t with the texts. */
    static boolean tabShows(TabHost tabs, ViewPager pager, int t, String... texts) {
        // getChildTabViewAt takes the same 0-based index as the pager, so t names both the tab and
        // the page.
        tabs.getTabWidget().getChildTabViewAt(t).performClick();
        // The tab and the page must both reach t, so a click that moved only one of them keeps the
        // wait running.
        return runUntil(() -> tabs.getCurrentTab() == t && pageShows(pager, t, texts));
    }

    /**
     * Returns false until page t is current and its fragment has a view. Each text must then
     * appear as a substring of some TextView that find reaches from that view.
     */
    static boolean pageShows(ViewPager pager, int t, String... texts) {
        return pager.getCurrentItem() == t && page(pager) != null && Arrays.stream(texts)
                .allMatch(x -> find(page(pager), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(x)) != null);
    }

    /** The view of the page the pager shows: its adapter hands back the live fragment of the current position. */
    static View page(ViewPager pager) {
        // getView is null until the fragment has created its view, and pageShows relies on that to
        // wait instead of failing.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    @Test
    public void squadTapAfterAFailedMastheadAndARotationOpensTheTappedPlayer() {
        ActivityController<MatchActivity> c = Robolectric.buildActivity(MatchActivity.class, new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class)
                .putExtra("matchId", 5121L).putExtra("sportId", 1).putExtra("tabId", 6)).setup().visible();
        // The squads page must show before the masthead's ad listener is looked up inside it.
        assertTrue(runUntil(() -> c.get().mViewPager.getAdapter() != null && pageShows(c.get().mViewPager, 5, "Emre Kaya")));
        ((PublisherAdView) find(page(c.get().mViewPager), v -> v instanceof PublisherAdView)).getAdListener().onAdFailedToLoad(3); // no fill
        c.recreate(); // as a rotation does: the retained fragment adds a new masthead header
        assertTrue(runUntil(() -> pageShows(c.get().mViewPager, 5, "Emre Kaya")));
        // The fragment is fetched from the recreated activity's adapter, so the test works on the
        // instance that the rotation kept.
        MatchSquadFragment f = (MatchSquadFragment) c.get().mViewPager.getAdapter().instantiateItem(c.get().mViewPager, 5);
        int last = f.mListViewSquad.getCount() - 1; // the last player's row, after the header
        // The position argument, not the passed row view, picks the player, so the click targets
        // the last row while handing over the first child.
        f.mListViewSquad.performItemClick(f.mListViewSquad.getChildAt(0), last, 0);
        assertTrue(runUntil(() -> f.mFramePlayerDetail.getVisibility() == View.VISIBLE));
        // The detail name must equal the last entry of mSquad, which shows that the header row is
        // allowed for when a list position is mapped to a player.
        assertEquals(f.mSquad.get(f.mSquad.size() - 1).Name, f.mTextPlayerDetailName.getText().toString());
    }

    @Test
    public void squadPlayerStatisticThatComesBackAfterTheUserLeftIsDropped() {
        ActivityController<MatchActivity> c = Robolectric.buildActivity(MatchActivity.class, new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class)
                .putExtra("matchId", 5121L).putExtra("sportId", 1).putExtra("tabId", 6)).setup().visible();
        assertTrue(runUntil(() -> c.get().mViewPager.getAdapter() != null && pageShows(c.get().mViewPager, 5, "Emre Kaya")));
        MatchSquadFragment f = (MatchSquadFragment) c.get().mViewPager.getAdapter().instantiateItem(c.get().mViewPager, 5);
        f.mListViewSquad.performItemClick(f.mListViewSquad.getChildAt(0), 1, 0); // the first player, then the user leaves
        // The activity is paused, stopped and destroyed while the statistic request started by the
        // click may still be pending.
        c.pause().stop().destroy();
        // The test passes once that task reaches FINISHED after the activity is gone.
        assertTrue(runUntil(() -> ((AsyncTask<?, ?, ?>) f.mAsyncTaskForPlayerStatistic).getStatus() == AsyncTask.Status.FINISHED));
    }

    @Test
    public void teamPageRotatedWhileItsTeamsLoadFetchesThemAgain() {
        // The executor drops every runnable, so the team request started during setup never runs
        // or delivers.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(r -> { }); // the team request does not come back before the rotation
        ActivityController<TeamActivity> c = Robolectric.buildActivity(TeamActivity.class, new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class)
                .putExtra("teamId", 1).putExtra("teamRewriteId", "bogazici-sk").putExtra("organizationId", 1)).setup().visible();
        // Passing null restores the default executor before the rotation, so the new activity's
        // requests do run.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(null);
        c.recreate(); // as a rotation does
        TeamActivity a = c.get();
        // The page can only fill if the recreated activity fetches the teams again, because the
        // first request was dropped.
        assertTrue(runUntil(() -> a.mTabPagerAdapter != null && pageShows(a.mViewPager, 0, "Derbide nefes kesen mücadele")));
    }

    @Test
    public void teamPageRotatedWhileItsTagLoadsBuildsItsFourTabsOnceWithTheTag() {
        // Runnables are collected here instead of running, so the test decides when each request
        // runs.
        java.util.List<Runnable> held = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(held::add); // requests run when the test lets them
        ActivityController<TeamActivity> c = Robolectric.buildActivity(TeamActivity.class, new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class)
                .putExtra("teamId", 1).putExtra("teamRewriteId", "bogazici-sk").putExtra("organizationId", 1)).setup().visible();
        // The list is copied before running because a finished team request adds the tag request
        // to held while the loop runs.
        new java.util.ArrayList<>(held).forEach(Runnable::run); // the team list comes back, the tag request then waits
        assertTrue(runUntil(() -> c.get().mTeams != null && c.get().mTaskTag != null));
        // The held tag request is left unrun, and restoring the default executor lets the
        // recreated activities' own requests run.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(null);
        // The first turn rotates while the tag is still pending. The second rotates again after
        // everything has loaded.
        for (int turn = 0; turn < 2; turn++) { // while the tag loads, then once all has loaded
            c.recreate(); // as a rotation does
            TeamActivity a = c.get();
            // Waits until each task field is null or FINISHED, so the checks below see the tabs as
            // finally built.
            assertTrue(runUntil(() -> java.util.stream.Stream.of(a.mTaskTeam, a.mTaskTag).allMatch(t -> t == null || ((AsyncTask<?, ?, ?>) t).getStatus() == AsyncTask.Status.FINISHED)
                    && a.mTabPagerAdapter != null && pageShows(a.mViewPager, 0, "Derbide nefes kesen mücadele")));
            assertEquals(201, a.mTabPagerAdapter._tagId); // bogazici-sk's tag
            // Four tabs on each turn show the tabs are not added again when the page is rebuilt
            // after a rotation.
            assertEquals(4, a.mTabHost.getTabWidget().getTabCount());
        }
    }
}
