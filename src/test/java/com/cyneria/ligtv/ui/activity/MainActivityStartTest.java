/*
 * Tests the start path of MainActivity and the ways content is opened from outside, and provides
 * static helpers that the other UI tests import. The helpers follow the nested navigation. The
 * activity's baseNavHostFragment has MainContainerFragment as its primary fragment once the splash
 * is done. The container's primary fragment is the selected tab's NavHostFragment, whose own
 * primary fragment is the screen shown. Most lookups return null or an empty string when a level
 * is not there yet, so they can be polled inside runUntil. runUntil alternates between draining
 * the main looper and sleeping until its condition holds or time runs out.
 */
package com.cyneria.ligtv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.fragment.MainContainerFragment;
import com.cyneria.ligtv.ui.fragment.MainPageFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start path: MainActivity -> SplashFragment -> MainContainerFragment (bottom tabs) -> MainPageFragment,
 * and content opened from outside (deep link, ContentInfo extra, web news link) against the stub server.
 */
@RunWith(StubServerTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void launcherIntentShowsContainerWithBottomTabsAndHomeFeed() {
        // Without this call the start goes to the first-run destination, and container would stay
        // null.
        notFirstRun();
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        assertTrue(runUntil(() -> container(activity) != null));
        MainContainerFragment container = container(activity);
        BottomNavigationView tabs = container.getNavigationView();
        // The bottom bar has five tabs, and the start selects the home tab.
        assertEquals(5, tabs.getMenu().size());
        assertEquals(R.id.nav_home, tabs.getSelectedItemId());
        assertTrue(runUntil(() -> tabRoot(container) instanceof MainPageFragment));
        // The toolbar's right menu comes from the mobile-layout config.
        assertTrue(runUntil(() -> visibleTitles(container.getToolbar().getMenu()).equals("İletişim")));
    }

    @Test
    public void firstRunGoesToTheEulaScreenOnce() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        // Nothing sets the flag here, so getBoolean's default of true applies and the root graph
        // moves to the team-selection destination.
        assertTrue(runUntil(() -> destination(rootNav(activity)).endsWith("FavoriteTeamSplashSelection")));
        // The default passed is true, so reading false shows that the app stored the flag itself
        // while starting.
        assertFalse(prefs().getBoolean("isFirstRun", true));
    }

    @Test
    public void digiDeepLinkOpensTheLeaguePageInsideTheContainer() {
        notFirstRun();
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/lig/super-lig")));

        assertTrue(runUntil(() -> container(activity) != null && tabNav(container(activity)) != null
                && destination(tabNav(container(activity))).endsWith("TournamentBaseFragment")));
        // The deep link's last path segment, super-lig, becomes the leagueName argument of the
        // tournament screen's back stack entry.
        assertEquals("super-lig", tabNav(container(activity)).getCurrentBackStackEntry().getArguments().getString("leagueName"));
    }

    @Test
    public void contentInfoExtraNavigatesLikeAPush() {
        notFirstRun();
        // ContentInfo carries a path whose urlToGo is the stub server's base URL, taken from the
        // ligtv.baseUrl system property.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("ContentInfo", "/search?urlToGo=" + System.getProperty("ligtv.baseUrl"));
        MainActivity activity = launch(intent);

        assertTrue(runUntil(() -> container(activity) != null && tabNav(container(activity)) != null
                && destination(tabNav(container(activity))).endsWith("CustomWebViewHolderFragment")));
    }

    @Test
    public void newIntentWithACdnUrlOpensThatNewsInTheContainer() {
        notFirstRun();
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        // Built through a controller so that newIntent reaches the same running instance instead
        // of starting a new one.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        assertTrue(runUntil(() -> container(controller.get()) != null && tabNav(container(controller.get())) != null));

        String cdnUrl = System.getProperty("ligtv.baseUrl") + "/news/derbide-nefes-kesen-mucadele";
        // When CdnUrl is present the news screen opens inside the container, and the assertion
        // below checks that its cdnUrl argument is the given URL.
        controller.newIntent(new Intent().putExtra("ContentInfo", "/haber/x").putExtra("CdnUrl", cdnUrl));
        assertTrue(runUntil(() -> destination(tabNav(container(controller.get()))).endsWith("NewsDetailFragment")));
        assertEquals(cdnUrl, tabNav(container(controller.get())).getCurrentBackStackEntry().getArguments().getString("cdnUrl"));
    }

    @Test
    public void webNewsLinkOpensTheStandAloneCdnNewsScreen() {
        notFirstRun();
        // A web news link is handled by a separate activity: MainActivity starts
        // CdnUrlIncludedNewsActivity and finishes. The slug after /haber/ ends up under the stub
        // server's /news/ path.
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://tr.matchportal.example/haber/derbide-nefes-kesen-mucadele")));

        assertTrue(runUntil(activity::isFinishing));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CdnUrlIncludedNewsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(System.getProperty("ligtv.baseUrl") + "/news/derbide-nefes-kesen-mucadele", started.getStringExtra("extra.cdn.url"));
    }

    @Test
    public void cdnNewsScreenShowsTheArticleOfItsCdnUrl() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), CdnUrlIncludedNewsActivity.class.getName())
                .putExtra("extra.cdn.url", System.getProperty("ligtv.baseUrl") + "/news/derbide-nefes-kesen-mucadele");
        // Started directly with its extra, without MainActivity, to check the article screen on
        // its own.
        CdnUrlIncludedNewsActivity activity = Robolectric.buildActivity(CdnUrlIncludedNewsActivity.class, intent).setup().get();

        // Searches the whole decor view tree for a TextView with the article title, because the
        // title is filled in only after the fetch.
        assertTrue(runUntil(() -> shows(activity.getWindow().getDecorView(), "Derbide nefes kesen mücadele")));
        // Up goes back to a fresh main screen.
        activity.onSupportNavigateUp();
        // onSupportNavigateUp starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    public static MainActivity launch(Intent intent) {
        // Changes the caller's intent in place. Its action, data and extras are kept, and only the
        // component is pointed at MainActivity so Robolectric can build it.
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        // setup runs create through resume. Work the activity starts asynchronously still needs
        // runUntil.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static void notFirstRun() {
        // commit writes before it returns, so the flag is stored before the launch that follows
        // reads it.
        prefs().edit().putBoolean("isFirstRun", false).commit();
    }

    public static android.content.SharedPreferences prefs() {
        // The PrefsFile preferences, where the first-run flag written by notFirstRun is read back
        // by firstRunGoesToTheEulaScreenOnce.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
    }

    /** Runs the main looper while background work (network, coroutines) comes back to it. */
    public static boolean runUntil(BooleanSupplier condition) {
        // Ten seconds is the default wait used by most start tests.
        return runUntil(condition, 10_000);
    }

    public static boolean runUntil(BooleanSupplier condition, long millis) {
        // The deadline uses the wall clock, because network and coroutine threads run in real
        // time, not on Robolectric's paused clock.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs every task posted to the main looper so far, including callbacks that
            // background threads handed back, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                // The pause gives background threads time to progress. A 10 000 ms limit allows
                // roughly 200 rounds.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // BooleanSupplier callers declare no checked exceptions, so an interrupt is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        // Callers that expect a condition never to hold use this false with assertFalse, which
        // makes the wait last the full period.
        return false;
    }

    public static NavController rootNav(FragmentActivity activity) {
        // Unlike container, this casts and dereferences without checking, so it throws if the root
        // host is not present.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.baseNavHostFragment)).getNavController();
    }

    public static MainContainerFragment container(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.baseNavHostFragment);
        // The host is null until the activity has set its layout.
        Fragment current = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns null while the splash or any other root destination is primary.
        return current instanceof MainContainerFragment ? (MainContainerFragment) current : null;
    }

    public static NavController tabNav(MainContainerFragment container) {
        Fragment tab = container.getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns null when no tab host is primary yet or when the primary fragment is not a
        // NavHostFragment.
        return tab instanceof NavHostFragment ? ((NavHostFragment) tab).getNavController() : null;
    }

    public static Fragment tabRoot(MainContainerFragment container) {
        Fragment tab = container.getChildFragmentManager().getPrimaryNavigationFragment();
        // Goes two levels down: from the container to the tab host, then from the tab host to the
        // screen it shows. Null at either level gives null.
        return tab == null ? null : tab.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static String visibleTitles(android.view.Menu menu) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            // Joins visible titles with commas and no spaces. For example, visible "A", hidden "B"
            // and visible "C" give "A,C".
            if (menu.getItem(i).isVisible()) titles.append(titles.length() == 0 ? "" : ",").append(menu.getItem(i).getTitle());
        }
        return titles.toString();
    }

    public static boolean shows(android.view.View view, String text) {
        // contentEquals compares characters against any CharSequence, so styled or spanned text
        // matches plain text.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first search that stops at the first match.
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static String destination(NavController navController) {
        NavDestination destination = navController.getCurrentDestination();
        // Dialog and activity destinations, or a missing destination, give an empty string, so
        // endsWith checks fail instead of throwing.
        return destination instanceof FragmentNavigator.Destination ? ((FragmentNavigator.Destination) destination).getClassName() : "";
    }
}
