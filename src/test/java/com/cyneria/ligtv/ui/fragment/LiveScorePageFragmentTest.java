/*
 * Drives the live-score tab against the stub server's matches of the current day. openLiveScoreTab
 * launches the app, switches the bottom bar to the live-score tab and waits for a first list that
 * includes the Süper Lig title. The tests then read the LiveScorePageViewModel's adapter items,
 * call its tab, favourite, polling and filter methods, or click views and read the laid-out texts.
 * Its helpers repeat the main-screen lookups with a tab-host type check. Its runUntil waits 15
 * seconds by default, to cover the view model's 5-second poll.
 */
package com.cyneria.ligtv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyneria.ligtv.R;
import com.cyneria.ligtv.di.module.NetworkModule;
import com.cyneria.ligtv.entity.viewEntity.LiveScoreAdapterItem;
import com.cyneria.ligtv.entity.viewEntity.LiveScoreAdapterItemType;
import com.cyneria.ligtv.entity.viewEntity.LiveScoreTabs;
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.activity.MainActivity;
import com.cyneria.ligtv.ui.activity.MainActivityStartTest;
import com.cyneria.ligtv.ui.fragment.liveScore.bottomSheet.LeagueBottomSheetFragment;
import com.cyneria.ligtv.ui.viewmodel.LiveScorePageViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

/**
 * The live-score tab against the stub server's matches of today: two leagues, a live, a half-time,
 * a finished and two not-started matches.
 */
@RunWith(StubServerTestRunner.class)
public class LiveScorePageFragmentTest {

    @Test
    public void liveScoreTabShowsTodaysMatchesGroupedByLeagueWithTheirStatus() {
        // texts lays out the list and collects every TextView text from the rows it created.
        LiveScorePageFragment page = openLiveScoreTab();
        List<String> texts = texts(recycler(page));
        assertTrue(texts.toString(), texts.contains("Süper Lig"));
        assertTrue(texts.toString(), texts.contains("Premier League"));
        assertTrue(texts.toString(), texts.contains("Boğaziçi SK"));

        // One title per league, each followed by its own matches, each with the status the server gave it (kick-off
        // order, which ties when the server clamps early kick-offs into the day, is left out).
        Map<String, Set<String>> leagues = new LinkedHashMap<>();
        // league holds the title seen most recently. An item that came before any title would fail
        // with a NullPointerException.
        String league = null;
        for (LiveScoreAdapterItem item : viewModel(page).getLivePageAdapterItems().getValue()) {
            // A TITLE item starts a new set for its league. Match items are stored as "id:status"
            // in a TreeSet, so the output is sorted and does not depend on kick-off order.
            if (item.getLiveScoreAdapterItemType() == LiveScoreAdapterItemType.TITLE) leagues.put(league = item.getLiveScoreAdapterItemTitle().getTitle(), new TreeSet<>());
            else leagues.get(league).add(item.getLiveScoreAdapterItemMatch().getMatch().getId() + ":" + item.getLiveScoreAdapterItemMatch().getMatch().getLiteMatchStatus());
        }
        // LinkedHashMap keeps the leagues in the order they are listed, while each set is sorted
        // by its id:status strings.
        assertEquals("{Süper Lig=[5121:secondHalf, 5122:preMatch, 5123:matchEnded], Premier League=[5221:halfTime, 5222:preMatch]}", leagues.toString());
    }

    @Test
    public void serverTimesAreReadAsTurkishTime() throws Exception {
        // The backend sends times without a zone, in Turkish time (UTC+3).
        Date kickoff = NetworkModule.INSTANCE.provideMoshi().adapter(Date.class).fromJson("\"2026-12-17T20:00:00\"");
        assertEquals(Instant.parse("2026-12-17T17:00:00Z"), kickoff.toInstant());
    }

    @Test
    public void liveAndDoneTabsKeepOnlyMatchesInThatState() {
        LiveScorePageFragment page = openLiveScoreTab();
        LiveScorePageViewModel vm = viewModel(page);

        // LIVE keeps the matches in play, the second-half match 5121 and the half-time match 5221,
        // but not the finished or not-started ones.
        vm.changeTab(LiveScoreTabs.LIVE);
        assertTrue(runUntil(() -> matchIds(vm).equals("[5121, 5221]")));
        vm.changeTab(LiveScoreTabs.DONE);
        // DONE keeps only the finished match 5123.
        assertTrue(runUntil(() -> matchIds(vm).equals("[5123]")));
    }

    @Test
    public void favouriteMatchIsPinnedOnTopAndSurvivesARestart() {
        LiveScorePageFragment page = openLiveScoreTab();
        MatchViewEntity notStarted = null;
        for (LiveScoreAdapterItem item : viewModel(page).getLivePageAdapterItems().getValue())
            if (item.getLiveScoreAdapterItemMatch() != null && item.getLiveScoreAdapterItemMatch().getMatch().getId() == 5122L)
                notStarted = item.getLiveScoreAdapterItemMatch().getMatch();
        // A not-started match is added to the favourites.
        viewModel(page).addToFavorite(notStarted);

        // A new activity, view model and fragment: the favourite comes back from the preferences.
        page.requireActivity().finish();
        LiveScorePageFragment again = openLiveScoreTab();
        assertTrue(runUntil(() -> {
            List<LiveScoreAdapterItem> favourites = viewModel(again).getLivePageAdapterForFavorites().getValue();
            // The favourites list has two items: the favourite title row first, then match 5122.
            return favourites != null && favourites.size() == 2 && favourites.get(0).getLiveScoreAdapterItemTitle().isFavoriteTitle()
                    && favourites.get(1).getLiveScoreAdapterItemMatch().getMatch().getId() == 5122L;
        }));
        // The favourites title string appears in the rendered list, not only in the view model.
        assertTrue(texts(recycler(again)).contains(again.getString(R.string.favorite_leagues)));
    }

    @Test
    public void leagueFilterSheetNarrowsTheListToThePickedLeague() {
        LiveScorePageFragment page = openLiveScoreTab();
        // The second button opens the league filter, which is shown with the tag "dialog".
        page.requireView().findViewById(R.id.secondButton).performClick();
        assertTrue(runUntil(() -> page.getChildFragmentManager().findFragmentByTag("dialog") != null));
        LeagueBottomSheetFragment sheet = (LeagueBottomSheetFragment) page.getChildFragmentManager().findFragmentByTag("dialog");
        RecyclerView leagues = recycler(sheet);
        View premier = null;
        for (int i = 0; i < leagues.getChildCount(); i++)
            if (texts(leagues.getChildAt(i)).contains("Premier League")) premier = leagues.getChildAt(i);
        // Fails with a NullPointerException if no row in the sheet shows Premier League.
        premier.performClick();

        // After the pick, only Premier League's matches, 5221 and 5222, remain.
        assertTrue(runUntil(() -> matchIds(viewModel(page)).equals("[5221, 5222]")));
        // The filter button now shows the picked league's name.
        assertEquals("Premier League", ((TextView) page.requireView().findViewById(R.id.secondButton)).getText().toString());
    }

    @Test
    public void todayIsPolledUntilTheViewGoesAndAnotherDayIsFetchedOnce() {
        LiveScorePageFragment page = openLiveScoreTab();
        LiveScorePageViewModel vm = viewModel(page);
        // Compared by reference: each fetch publishes a new list object, so any later value that
        // is not the same object means another fetch happened.
        Object shown = vm.getLivePageAdapterItems().getValue();
        assertTrue("a poll every 5 s", runUntil(() -> vm.getLivePageAdapterItems().getValue() != shown));

        Object lastPoll = vm.getLivePageAdapterItems().getValue();
        // After cancelPolling, no new list appears for 6 seconds, which is longer than one
        // 5-second interval.
        vm.cancelPolling();
        assertFalse(runUntil(() -> vm.getLivePageAdapterItems().getValue() != lastPoll, 6_000));

        // A date 24 hours earlier is fetched once. The assertFalse below shows that it is not
        // polled again.
        vm.startPolling(new Date(System.currentTimeMillis() - 24 * 3600_000L));
        assertTrue(runUntil(() -> vm.getLivePageAdapterItems().getValue() != lastPoll));
        Object yesterday = vm.getLivePageAdapterItems().getValue();
        assertFalse(runUntil(() -> vm.getLivePageAdapterItems().getValue() != yesterday, 6_000));
    }

    /** Launches the app, picks the live-score bottom tab and waits for the first list from the server. */
    public static LiveScorePageFragment openLiveScoreTab() {
        // Robolectric's framework clock (DateUtils.isToday) starts in 1970; it is set to the wall clock the app's Calendar reads.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The same first-run flag that MainActivityStartTest.notFirstRun sets, so the start
        // reaches the main container.
        RuntimeEnvironment.getApplication().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(runUntil(() -> container(activity) != null));
        // Switching tabs through the bottom bar makes the container show the live-score tab's
        // host.
        container(activity).getNavigationView().setSelectedItemId(R.id.nav_live_score);
        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof LiveScorePageFragment));
        LiveScorePageFragment page = (LiveScorePageFragment) tabRoot(container(activity));
        LiveScorePageViewModel vm = viewModel(page);
        // The league list arriving shows that the first request has come back.
        assertTrue(runUntil(() -> vm.getLiveScoreLeagues().getValue() != null));
        // Before 07:00 the app's match day is the day before; the server's matches of today are then picked by date.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 7) vm.startPolling(new Date());
        // Waits for a non-null list with at least one match, and for the laid-out rows to show the
        // Süper Lig title.
        assertTrue(runUntil(() -> vm.getLivePageAdapterItems().getValue() != null && !matchIds(vm).equals("[]") && texts(recycler(page)).contains("Süper Lig")));
        return page;
    }

    public static LiveScorePageViewModel viewModel(Fragment page) {
        // The provider is scoped to the fragment, so repeated calls return the same instance while
        // the fragment lives.
        return new ViewModelProvider(page).get(LiveScorePageViewModel.class);
    }

    public static String matchIds(LiveScorePageViewModel vm) {
        List<Long> ids = new ArrayList<>();
        // Title rows have no match item and are skipped. For example, [title, 5121, 5122, title,
        // 5221] gives "[5121, 5122, 5221]".
        for (LiveScoreAdapterItem item : vm.getLivePageAdapterItems().getValue())
            if (item.getLiveScoreAdapterItemMatch() != null) ids.add(item.getLiveScoreAdapterItemMatch().getMatch().getId());
        return ids.toString();
    }

    /** The fragment's (first) list, laid out so that its rows exist. */
    public static RecyclerView recycler(Fragment page) {
        // The first RecyclerView found depth-first under the fragment's view. Fails with a
        // NullPointerException when there is none.
        RecyclerView list = find(page.requireView(), RecyclerView.class);
        layout(list);
        return list;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    public static void layout(View view) {
        // Measures at exactly 1080 × 10000 pixels so that all rows within that height are created
        // at once. Rows beyond 10 000 pixels would not exist.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 10000);
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Text from every TextView in the tree, in depth-first order, including TextViews that are
        // hidden.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    public static boolean runUntil(BooleanSupplier condition) {
        // Fifteen seconds allows for network round trips plus at least one 5-second poll.
        return runUntil(condition, 15_000);
    }

    /** Runs the main looper while background work (network, coroutines, the 5 s ticker) comes back to it. */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        // Delegates to MainActivityStartTest's loop, with the same looper draining and sleeping.
        return MainActivityStartTest.runUntil(condition, millis);
    }

    public static MainContainerFragment container(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.baseNavHostFragment);
        Fragment current = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return current instanceof MainContainerFragment ? (MainContainerFragment) current : null;
    }

    public static Fragment tabRoot(MainContainerFragment container) {
        Fragment tab = container.getChildFragmentManager().getPrimaryNavigationFragment();
        // Unlike MainActivityStartTest.tabRoot, this returns null when the container's primary
        // fragment is not a NavHostFragment.
        return tab instanceof NavHostFragment ? tab.getChildFragmentManager().getPrimaryNavigationFragment() : null;
    }

    @Test
    public void aDatePickedWestOfUtcShowsAndLoadsThatDay() {
        LiveScorePageFragment page = openLiveScoreTab();
        TimeZone zone = TimeZone.getDefault();
        // New York is west of UTC, so a UTC midnight falls on the previous evening in local time.
        // This shows whether the app shifts the picked day when the default zone changes.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            page.requireView().findViewById(R.id.firstButton).performClick();
            assertTrue(runUntil(() -> page.getChildFragmentManager().findFragmentByTag("datePicker") != null));
            View picker = ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("datePicker")).requireDialog().getWindow().getDecorView();
            assertTrue(runUntil(() -> find(picker.findViewById(R.id.mtrl_calendar_months), GridView.class) != null));
            GridView month = find(picker.findViewById(R.id.mtrl_calendar_months), GridView.class);
            // Leading cells before the first day of the month are null. The scan stops at the
            // first real day.
            int cell = 0;
            while (month.getAdapter().getItem(cell) == null) cell++;
            // The cell's value is that day's midnight in UTC, in milliseconds.
            long day = (Long) month.getAdapter().getItem(cell);
            month.performItemClick(null, cell, 0);
            picker.findViewById(R.id.confirm_button).performClick();

            // The picker gives the day's midnight in UTC; the button (written from the date that is fetched) shows that day.
            SimpleDateFormat format = new SimpleDateFormat("d MMMM yyyy", new Locale("tr"));
            // The expected text is formatted in UTC. In winter, the UTC midnight of the picked day
            // is 19:00 of the previous day in New York, so formatting in the local zone would name
            // the day before.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            assertEquals(format.format(new Date(day)), ((TextView) page.requireView().findViewById(R.id.firstButton)).getText().toString());
        } finally {
            // Restores the zone even if an assertion failed, since the default zone affects every
            // test that follows.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void leavingForAMatchLetsTheListGoAndComingBackShowsItAgain() {
        LiveScorePageFragment page = openLiveScoreTab();
        RecyclerView list = recycler(page);
        View match = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (match == null && texts(list.getChildAt(i)).contains("Boğaziçi SK")) match = list.getChildAt(i).findViewById(R.id.layout);
        match.performClick();
        // Opening the match destroys the fragment's view while the fragment stays on the back
        // stack.
        assertTrue(runUntil(() -> page.getView() == null));
        // The adapters outlive the view; the gone view's list no longer holds them.
        assertNull(list.getAdapter());

        // Going back recreates the view, and its list must show the same match again.
        page.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(runUntil(() -> page.getView() != null && texts(recycler(page)).contains("Boğaziçi SK")));
    }
}
