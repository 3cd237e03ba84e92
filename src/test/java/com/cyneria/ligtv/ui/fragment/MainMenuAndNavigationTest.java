/*
 * Drives MainActivity under Robolectric against the stub server and checks the main menu, the sub
 * menu, the leagues tab, the champion page, connectivity handling, the bottom selection sheet,
 * news sharing and deep-link navigation. Each test goes through start(), then acts on the current
 * tab's NavController or the bottom navigation. It then polls with runUntil until the tab root
 * fragment and its list reach the expected state. The list helpers find the first RecyclerView
 * under the tab root's view and count its adapter items. A count of -1 means there is no list or
 * adapter yet, so the polled conditions stay false while screens load.
 */
package com.cyneria.ligtv.ui.fragment;

import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.container;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.destination;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.launch;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.notFirstRun;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.runUntil;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.shows;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.tabNav;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.tabRoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.entity.base.NavRequestCreator;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Main menu, sub menu, the leagues tab and in-app navigation by deep links (with the browser fallback),
 * from the running container against the stub server's layout configs.
 */
@RunWith(StubServerTestRunner.class)
public class MainMenuAndNavigationTest {

    /**
     * Calls notFirstRun before launching through a launcher intent, then waits until both the main
     * container and its current tab root exist, so every test begins on a live tab; the assertion
     * fails the test if runUntil gives up first.
     */
    private MainActivity start() {
        notFirstRun();
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(runUntil(() -> container(activity) != null && tabRoot(container(activity)) != null));
        return activity;
    }

    /** Clicks the row of the list showing the given text. */
    private static boolean click(RecyclerView list, String text) {
        // Lay the whole list out, so rows below the fold exist too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // Only laid-out children are scanned; after the 5000-pixel-tall layout above, every row
        // that fits in that height is among them.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            // A row labels itself with either tvTitle or tvText, and tvTitle is tried first.
            if (title == null) title = list.getChildAt(i).findViewById(R.id.tvText);
            // contentEquals compares characters, so a styled or spannable title still matches;
            // only the first matching row is clicked.
            if (title != null && text.contentEquals(title.getText())) {
                list.getChildAt(i).performClick();
                return true;
            }
        }
        // False lets the caller's assertTrue fail when no laid-out row carries the text.
        return false;
    }

    /**
     * Returns the first RecyclerView under the tab root's view, found depth-first by find; it is
     * null when the root holds no list.
     */
    private static RecyclerView list(MainActivity activity) {
        return find(tabRoot(container(activity)).getView());
    }

    /**
     * This is how the champion page and the custom-content page are shown to host the home feed: a
     * MainPageFragment must sit among the page's child fragments.
     */
    private static boolean embedsHomeFeed(androidx.fragment.app.Fragment page) {
        for (androidx.fragment.app.Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof MainPageFragment) return true;
        }
        return false;
    }

    /**
     * -1 stands for no list or no adapter, so a comparison such as count == 10 simply stays false
     * until the screen has loaded.
     */
    private static int count(MainActivity activity) {
        RecyclerView list = list(activity);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView met, the view itself
     * included; a null view or a leaf with no list yields null.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void mainMenuListsTheLayoutItemsAndOpensSubMenuThenLeague() {
        MainActivity activity = start();
        // Goes to the menu destination through the tab's controller directly, not through a
        // bottom-navigation item.
        tabNav(container(activity)).navigate(R.id.menu);
        // 7 items of the mobile-layout config and the three fixed rows.
        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof MainMenuFragment
                && count(activity) == 10));

        // The item's localized title: the test device's country (US) is not TR.
        assertTrue(click(list(activity), "Leagues"));
        // The Leagues row opens the sub menu, whose list must hold exactly four rows.
        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof SubMenuFragment
                && count(activity) == 4));

        assertTrue(click(list(activity), "Premier League"));
        // The league row leads to a tournament page, and its back-stack arguments carry the
        // league's slug under leagueName.
        assertTrue(runUntil(() -> destination(tabNav(container(activity))).endsWith("TournamentBaseFragment")));
        assertEquals("premier-league", tabNav(container(activity)).getCurrentBackStackEntry().getArguments().getString("leagueName"));
    }

    @Test
    public void championRowOfTheMainMenuOpensTheChampionPage() {
        MainActivity activity = start();
        tabNav(container(activity)).navigate(R.id.menu);
        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof MainMenuFragment
                && count(activity) == 10));
        // The row is found by its exact label text.
        assertTrue(click(list(activity), "Şampiyon"));

        // The champion page counts as open only once it also hosts the home feed as a child
        // fragment.
        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof ChampionPageFragment
                && embedsHomeFeed(tabRoot(container(activity)))));
    }

    @Test
    public void leaguesTabShowsTheShortcutsAndOpensALeague() {
        MainActivity activity = start();
        // Selecting the leagues item switches tabs the way a tap would; the leagues page list must
        // then hold six rows.
        container(activity).getNavigationView().setSelectedItemId(R.id.nav_leagues);
        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof LeaguesPageFragment
                && count(activity) == 6));

        assertTrue(click(list(activity), "Süper Lig"));
        // Only the destination class is checked here, not its arguments.
        assertTrue(runUntil(() -> destination(tabNav(container(activity))).endsWith("TournamentBaseFragment")));
    }

    @Test
    public void regainedConnectionReloadsTheScreenShown() {
        MainActivity activity = start();
        tabNav(container(activity)).navigate(R.id.menu);
        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof MainMenuFragment && count(activity) == 10));
        // Emptying the menu view model's live list leaves the three fixed rows, so a later reload
        // shows up as the count climbing back from 3 to 10.
        new androidx.lifecycle.ViewModelProvider(activity).get(com.cyneria.ligtv.ui.viewmodel.MainMenuViewModel.class)
                .getLiveMainMenuEntities().setValue(java.util.Collections.emptyList());
        assertTrue(runUntil(() -> count(activity) == 3));

        // Every network callback registered with the shadow ConnectivityManager is told that the
        // same network was lost and then regained.
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        android.net.Network network = org.robolectric.shadows.ShadowNetwork.newInstance(1);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        // The condition never holds, so runUntil spends its whole limit of 200 running pending
        // work, letting the loss settle before the network returns; its result is ignored.
        runUntil(() -> false, 200);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        // After onAvailable, the shown screen must reload and refill the menu to all ten rows.
        assertTrue(runUntil(() -> count(activity) == 10));
    }

    @Test
    public void lostConnectionShowsTheOfflineDialogUntilItComesBack() {
        MainActivity activity = start();
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        android.net.Network network = org.robolectric.shadows.ShadowNetwork.newInstance(1);
        // The shadow stops reporting an active default network as well as delivering onLost, so
        // the next request sees no connection.
        shadowOf(cm).setDefaultNetworkActive(false);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        // The next screen's request finds no connection.
        container(activity).getNavigationView().setSelectedItemId(R.id.nav_leagues);
        // getDialogState is a Boolean; TRUE is paired with the latest dialog showing the
        // no-connection message.
        assertTrue(runUntil(() -> Boolean.TRUE.equals(activity.getDialogState())));
        assertTrue(shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.message_no_network_connection)));

        // Restoring the default network and firing onAvailable must bring the state to FALSE.
        shadowOf(cm).setDefaultNetworkActive(true);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        assertTrue(runUntil(() -> Boolean.FALSE.equals(activity.getDialogState())));
    }

    @Test
    public void selectionSheetListsTheChoicesAndClosesOnAPick() {
        MainActivity activity = start();
        // Two choices, each with a null second argument and an empty Intent; the sheet's list must
        // show exactly these two rows.
        java.util.ArrayList<SelectionItem<android.os.Parcelable>> choices = new java.util.ArrayList<>();
        choices.add(new SelectionItem<>("Süper Lig", null, new Intent()));
        choices.add(new SelectionItem<>("Premier League", null, new Intent()));
        BottomSelectionFragment sheet = BottomSelectionFragment.newInstance(choices);
        // Shown through the tab root's child fragment manager, so the sheet is attached under the
        // current tab.
        sheet.show(tabRoot(container(activity)).getChildFragmentManager(), "selection");
        assertTrue(runUntil(() -> sheet.getView() != null && find(sheet.getView()).getAdapter().getItemCount() == 2));

        // Picking a row must dismiss the sheet, which shows as it no longer being added.
        assertTrue(click(find(sheet.getView()), "Premier League"));
        assertTrue(runUntil(() -> !sheet.isAdded()));
    }

    @Test
    public void newsDetailSharesItsTitleAndLink() {
        MainActivity activity = start();
        // Sends the news deep-link request through the current tab's controller; the last two
        // arguments are null.
        MainPageFragmentKt.navigate(new NavRequestCreator.NewsNavigation("derbide-nefes-kesen-mucadele").getNavRequest(),
                tabNav(container(activity)), activity, null, null);
        // The share item shows at once; its text has the title once the news is in.
        assertTrue(runUntil(() -> container(activity).getToolbar().getMenu().findItem(1) != null
                && container(activity).getToolbar().getMenu().findItem(1).isVisible()
                && shows(activity.getWindow().getDecorView(), "Derbide nefes kesen mücadele")));

        // Item id 1 is the share item checked above; clicking it starts a chooser whose
        // EXTRA_INTENT carries the ACTION_SEND intent.
        shadowOf(activity).clickMenuItem(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // With a base URL B, the expected text is "Derbide nefes kesen mücadele
        // B/haber/derbide-nefes-kesen-mucadele": the title, one space, then the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Derbide nefes kesen mücadele"));
        // The link is the news item's own page, not the bare host.
        assertEquals("Derbide nefes kesen mücadele " + System.getProperty("ligtv.baseUrl") + "/haber/derbide-nefes-kesen-mucadele",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void customContentPageEmbedsTheHomeFeedForItsLeague() {
        MainActivity activity = start();
        // The relative /turnuva/ path must land on the single tournament page, and that page must
        // embed the home feed.
        MainPageFragmentKt.navigate(new NavRequestCreator.NavigateWithUrl("/turnuva/basketbol").getNavRequest(),
                tabNav(container(activity)), activity, null, null);

        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof com.cyneria.ligtv.ui.fragment.singleTournamet.SingleTournamentFragment
                && embedsHomeFeed(tabRoot(container(activity)))));
    }

    @Test
    public void linkOutsideTheGraphOpensTheBrowser() {
        MainActivity activity = start();
        // An absolute URL under the stub server's base whose path the navigation graph does not
        // handle.
        String url = System.getProperty("ligtv.baseUrl") + "/spor/haftanin-maclari";
        MainPageFragmentKt.navigate(new NavRequestCreator.NavigateWithUrl(url).getNavRequest(),
                tabNav(container(activity)), activity, null, null);

        // The fallback starts an ACTION_VIEW intent with exactly this URL, while the tab root
        // stays on the home feed.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        assertTrue(tabRoot(container(activity)) instanceof MainPageFragment);
    }
}
