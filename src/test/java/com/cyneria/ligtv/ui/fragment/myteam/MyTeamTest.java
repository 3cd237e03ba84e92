/*
 * Starts MainActivity with first run marked done and works the my-team tab: choosing a team from
 * the league pager, saving it in AppPreferencesGateway, renaming the tab and opening the team
 * page, plus the redirect and card destinations. Helpers walk two levels of navigation: the base
 * nav host shows MainContainerFragment, whose primary child is the current tab's NavHostFragment,
 * whose primary child is the tab root. League pages are found by rewrite id among the selection
 * pager's children once they have a view. Saved selection lives in preferences, so it carries over
 * to a second activity built in the same test.
 */
package com.cyneria.ligtv.ui.fragment.myteam;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.base.BaseApplication;
import com.cyneria.ligtv.prefs.AppPreferencesGateway;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.activity.MainActivity;
import com.cyneria.ligtv.ui.fragment.MainContainerFragment;
import com.cyneria.ligtv.ui.fragment.MyTeamNavBarFragment;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamPickTeamsFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.SelectedTeamParcelable;

/**
 * The my-team tab, choosing my team, the my-team redirect and card, from the running
 * container against the stub server's leagues and teams.
 */
@RunWith(StubServerTestRunner.class)
public class MyTeamTest {

    private static MainActivity start() {
        // commit, not apply, so the flag is stored before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Returns only once the container and its current tab's root both exist.
        assertTrue(runUntil(() -> container(activity) != null && tabRoot(container(activity)) != null));
        return activity;
    }

    private static CharSequence myTeamTab(MainActivity activity) {
        // The tab's label is the title of the nav_my_team menu item, which holds the chosen team's
        // name.
        return container(activity).getNavigationView().getMenu().findItem(R.id.nav_my_team).getTitle();
    }

    @Test
    public void choosingMyTeamRenamesTheTabOpensTheTeamAndSurvivesARestart() {
        MainActivity activity = start();
        MyTeamSelectionFragment selection = openSelection(activity);
        FavoriteTeamPickTeamsFragment league = page(selection);
        String team = league.getTeamsAdapter().getTeamList().get(0).getName();
        row(league.getBinding().recyclerView, 0).getBinding().ivTeam.performClick();
        selection.getBinding().btnPickTeam.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the screen leaves half a second later

        // The menu title is a CharSequence, so contentEquals compares it with the name.
        assertTrue(runUntil(() -> team.contentEquals(myTeamTab(activity))));
        assertEquals(team, prefs().getSelectedTeam().getName());
        // Back on the tab root, which now opens the chosen team's page.
        assertTrue(runUntil(() -> destination(tabNav(container(activity))).endsWith("TeamBaseFragment")));
        // The team page's teamName argument is the saved team's rewrite id.
        assertEquals(prefs().getSelectedTeam().getRewriteId(), tabNav(container(activity)).getCurrentBackStackEntry().getArguments().getString("teamName"));

        // A second activity on the same application reads the saved team from preferences, so the
        // renamed tab must come back.
        MainActivity restarted = start();
        assertTrue(runUntil(() -> team.contentEquals(myTeamTab(restarted))));
    }

    @Test
    public void theTeamPickedLastOnAnotherLeaguesPageIsTheOneSaved() {
        MainActivity activity = start();
        MyTeamSelectionFragment selection = openSelection(activity);
        FavoriteTeamPickTeamsFragment superLig = page(selection);
        // A super-lig team is tapped first, then another league's, to show that only the last tap
        // is saved.
        row(superLig.getBinding().recyclerView, 0).getBinding().ivTeam.performClick();

        // Tab 1 is expected to hold the premier-league page; it is waited for since the pager
        // builds it on selection.
        selection.getBinding().tabLayout.getTabAt(1).select();
        assertTrue(runUntil(() -> page(selection, "premier-league") != null && page(selection, "premier-league").getTeamsAdapter().getItemCount() > 0));
        FavoriteTeamPickTeamsFragment premierLeague = page(selection, "premier-league");
        String team = premierLeague.getTeamsAdapter().getTeamList().get(0).getName();
        row(premierLeague.getBinding().recyclerView, 0).getBinding().ivTeam.performClick();
        selection.getBinding().btnPickTeam.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(team, prefs().getSelectedTeam().getName());
        assertTrue(runUntil(() -> team.contentEquals(myTeamTab(activity))));
    }

    @Test
    public void redirectWithoutTeamShowsTheEmptyCardAndWithTeamOpensTheTeam() {
        MainActivity activity = start();
        // No team is saved at the start, so the redirect has nothing to open.
        assertNull(prefs().getSelectedTeam());
        // The redirect sits beside the card in internal_nav, the graph each tab nests (ids inside it are found from
        // its own screens only); the card is what the menu's "/myteam" row opens.
        tabNav(container(activity)).navigate(Uri.parse("digi://myteam"));
        // Navigating by id to the redirect only works once the card is on the stack, per the
        // comment above.
        tabNav(container(activity)).navigate(R.id.myTeamRedirectFragment);
        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof MyTeamFragment
                && ((MyTeamFragment) tabRoot(container(activity))).getView() != null));
        // With no team saved, the card shows its header layout.
        assertEquals(View.VISIBLE, ((MyTeamFragment) tabRoot(container(activity))).getBinding().headerLayout.getVisibility());

        // Saves team 7 with rewrite id riverside-fc; the redirect must now open it.
        prefs().setSelectedTeam(new SelectedTeamParcelable(7L, "riverside-fc", "Riverside FC", null));
        tabNav(container(activity)).navigate(R.id.myTeamRedirectFragment);
        // With a saved team, the redirect leads to TeamBaseFragment with that rewrite id as
        // teamName.
        assertTrue(runUntil(() -> destination(tabNav(container(activity))).endsWith("TeamBaseFragment")));
        assertEquals("riverside-fc", tabNav(container(activity)).getCurrentBackStackEntry().getArguments().getString("teamName"));
    }

    @Test
    public void myTeamCardShowsTheSavedTeam() {
        MainActivity activity = start();
        prefs().setSelectedTeam(new SelectedTeamParcelable(7L, "riverside-fc", "Riverside FC", null));
        tabNav(container(activity)).navigate(Uri.parse("digi://myteam"));
        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof MyTeamFragment
                && "Riverside FC".contentEquals(((MyTeamFragment) tabRoot(container(activity))).getBinding().textView.getText())));
        // With a saved team the card shows its content layout with the team's name.
        assertEquals(View.VISIBLE, ((MyTeamFragment) tabRoot(container(activity))).getBinding().contentLayout.getVisibility());
    }

    /** Opens the my-team tab, as a user does, and its "Takımımı seç" button, and waits for the first league's teams. */
    private static MyTeamSelectionFragment openSelection(MainActivity activity) {
        // Selecting the bottom navigation item switches tabs the way a user tap does.
        container(activity).getNavigationView().setSelectedItemId(R.id.nav_my_team);
        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof MyTeamNavBarFragment
                && ((MyTeamNavBarFragment) tabRoot(container(activity))).getBinding().layout.getVisibility() == View.VISIBLE));

        ((MyTeamNavBarFragment) tabRoot(container(activity))).getBinding().button.performClick();
        // Waits for the selection screen and its super-lig page with teams, because page returns
        // null until that page has a view.
        assertTrue(runUntil(() -> tabRoot(container(activity)) instanceof MyTeamSelectionFragment
                && page(tabRoot(container(activity))) != null
                && page(tabRoot(container(activity))).getTeamsAdapter().getItemCount() > 0));
        return (MyTeamSelectionFragment) tabRoot(container(activity));
    }

    private static AppPreferencesGateway prefs() {
        return ((BaseApplication) RuntimeEnvironment.getApplication()).getAppPreferencesGateway();
    }

    private static MainContainerFragment container(MainActivity activity) {
        // The base nav host's primary fragment is the container once past the first-run flow;
        // anything else gives null.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.baseNavHostFragment);
        Fragment current = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return current instanceof MainContainerFragment ? (MainContainerFragment) current : null;
    }

    private static NavController tabNav(MainContainerFragment container) {
        // The container's primary child must be a NavHostFragment, or the cast throws.
        return ((NavHostFragment) container.getChildFragmentManager().getPrimaryNavigationFragment()).getNavController();
    }

    private static Fragment tabRoot(MainContainerFragment container) {
        Fragment tab = container.getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns null while the tab's nav host has no primary child yet.
        return tab == null ? null : tab.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String destination(NavController navController) {
        NavDestination destination = navController.getCurrentDestination();
        // Only fragment destinations carry a class name; any other kind gives "", so endsWith
        // checks stay false.
        return destination instanceof FragmentNavigator.Destination ? ((FragmentNavigator.Destination) destination).getClassName() : "";
    }

    private static FavoriteTeamPickTeamsFragment page(Fragment pager) {
        // Defaults to the super-lig page, the first league of the pager.
        return page(pager, "super-lig");
    }

    private static FavoriteTeamPickTeamsFragment page(Fragment pager, String league) {
        for (Fragment child : pager.getChildFragmentManager().getFragments())
            if (child instanceof FavoriteTeamPickTeamsFragment && child.getView() != null
                    && league.equals(((FavoriteTeamPickTeamsFragment) child).getRewriteId()))
                return (FavoriteTeamPickTeamsFragment) child;
        return null;
    }
}
