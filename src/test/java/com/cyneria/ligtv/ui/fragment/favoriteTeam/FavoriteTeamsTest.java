/*
 * Drives the favourite-team screens end to end: pages are opened by deep link or by launching
 * MainActivity, taps are replayed on bound views, and the stub server's follow list is read back
 * over HTTP to confirm what the app sent. Tests read the device id from app preferences because
 * the follow calls and the followedby query are keyed by it. Navigation is tracked through
 * NavHostFragment primary fragments via current, and league pages are found among a pager's
 * children by rewrite id. After a pick, followedThenWaited must run before the next check so the
 * screen's delayed exit has happened.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.container;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.launch;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.tabRoot;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.texts;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.base.BaseApplication;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.activity.MainActivity;
import com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters.FavoriteSelectionTeamsAdapter;
import com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters.FavoriteTeamDetailAdapter;
import com.cyneria.ligtv.ui.fragment.MainContainerFragment;
import com.cyneria.ligtv.ui.fragment.MainPageFragment;
import com.cyneria.ligtv.ui.fragment.MenuItemsEnum;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamNotificationSplash;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamSplashSelection;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamSplashSelectionTeamsFragment;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamsSplashFragment;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Followed teams, picking teams to follow and the first-run favourite-teams screens, against
 * the stub server's follow list for this device.
 */
@RunWith(StubServerTestRunner.class)
public class FavoriteTeamsTest {

    @Test
    public void pickingTwoTeamsFollowsThemAndTheListShowsThem() throws IOException {
        // The id is captured first; the follow list query at the end is made for it.
        String device = deviceId();
        FavoriteTeamsFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/favoriteteam")), FavoriteTeamsFragment.class);
        assertTrue(runUntil(() -> page.getBinding().topLayout.getVisibility() == View.VISIBLE));

        page.getBinding().actionButton.performClick();
        // The click navigates inside the same nav host, so current(page), which asks the page's
        // parent for its primary fragment, becomes the pick screen.
        assertTrue(runUntil(() -> current(page) instanceof FavoriteTeamPickFragment));
        FavoriteTeamPickFragment pick = (FavoriteTeamPickFragment) current(page);
        // firstPage is null until the super-lig page has a view, so it is checked before its
        // adapter; more than one team is needed because two rows are tapped.
        assertTrue(runUntil(() -> firstPage(pick) != null && firstPage(pick).getTeamsAdapter().getItemCount() > 1));
        FavoriteTeamPickTeamsFragment league = firstPage(pick);
        List<String> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Names are taken from the adapter list at the same positions that are tapped, so
            // picked holds exactly the teams that should end up followed.
            picked.add(league.getTeamsAdapter().getTeamList().get(i).getName());
            row(league.getBinding().recyclerView, i).getBinding().ivTeam.performClick();
        }
        // Selecting teams must enable the pick button; clicking it sends the follow.
        assertTrue(pick.getBinding().btnPickTeam.isEnabled());
        pick.getBinding().btnPickTeam.performClick();
        followedThenWaited(pick);

        // Back on the list: the two teams and the pick-team row.
        assertTrue(runUntil(() -> current(page) == page && count(page) == 3));
        // Rows are laid out before texts reads them, since only bound views carry text.
        layout(page.getBinding().teamsRecyclerView);
        assertTrue(texts(page.getBinding().teamsRecyclerView).containsAll(picked));
        // The server's follow list is checked too, so a screen that only changed locally would not
        // pass.
        String followed = get("/android/followedby?deviceId=" + device);
        // The whole response is the failure message, so a miss shows what the server actually
        // holds.
        for (String name : picked) assertTrue(followed, followed.contains(name));
    }

    @Test
    public void editModeRemovesATeamAndSaveUnfollowsIt() throws IOException {
        String device = deviceId();
        // Teams 7 and 8 are followed on the server before the screen opens, so the list starts
        // with two teams plus the pick row, a count of 3.
        post("/android/follow", "{\"deviceUniqueId\":\"" + device + "\",\"teamIds\":[7,8]}");
        FavoriteTeamsFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/favoriteteam")), FavoriteTeamsFragment.class);
        assertTrue(runUntil(() -> count(page) == 3));

        // The toolbar belongs to the MainContainerFragment two levels up the page's parent chain,
        // not to the page itself.
        android.view.Menu toolbar = ((MainContainerFragment) page.requireParentFragment().requireParentFragment()).getToolbar().getMenu();
        // The edit item only becomes visible once the screen has set up its menu, so the test
        // waits before invoking it.
        assertTrue(runUntil(() -> toolbar.findItem(MenuItemsEnum.ACTION_EDIT.getId()).isVisible()));
        toolbar.performIdentifierAction(MenuItemsEnum.ACTION_EDIT.getId(), 0);
        RecyclerView list = page.getBinding().teamsRecyclerView;
        layout(list);
        // The title of row 0 is read before its remove icon is clicked, so it can be looked for in
        // the server response later.
        String removed = ((FavoriteTeamDetailAdapter.FavoriteTeamDetailHolder) list.findViewHolderForAdapterPosition(0))
                .getBinding().title.getText().toString();
        ((FavoriteTeamDetailAdapter.FavoriteTeamDetailHolder) list.findViewHolderForAdapterPosition(0)).getBinding().imageTwo.performClick();
        toolbar.performIdentifierAction(MenuItemsEnum.ACTION_SAVE.getId(), 0);

        // The count is checked at once: the removed row is already gone from the adapter, while
        // the server update is waited for below.
        assertEquals(2, count(page));
        assertTrue(runUntil(() -> {
            try {
                String followed = get("/android/followedby?deviceId=" + device);
                // The response must still contain "topicId", the remaining follow, as well as lack
                // the removed name, so an empty response cannot satisfy the wait.
                return !followed.contains(removed) && followed.contains("topicId");
            } catch (IOException e) {
                // The runUntil condition cannot throw a checked exception, so the IOException is
                // wrapped.
                throw new RuntimeException(e);
            }
        }));
    }

    @Test
    public void firstRunChoosesATeamThenGoesOnThroughTheNotificationAndSuccessScreensToHome() throws IOException {
        String device = deviceId();
        // No first-run preference is written here, and the test expects the launch to come up on
        // the first-run team selection.
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.baseNavHostFragment);
        // Both the selection screen and its super-lig page with teams are awaited, because
        // splashPage returns null until that page has a view.
        assertTrue(runUntil(() -> current(host) instanceof FavoriteTeamSplashSelection && splashPage(current(host)) != null
                && splashPage(current(host)).getTeamsAdapter().getItemCount() > 0));
        FavoriteTeamSplashSelection selection = (FavoriteTeamSplashSelection) current(host);
        FavoriteTeamSplashSelectionTeamsFragment league = splashPage(selection);
        String team = league.getTeamsAdapter().getTeamList().get(0).getName();
        row(league.getBinding().recyclerView, 0).getBinding().ivTeam.performClick();
        selection.getBinding().btnPickTeam.performClick();
        followedThenWaited(selection);

        // Once the follow has answered and the delay has passed, the notification splash must be
        // the current destination.
        assertTrue(runUntil(() -> current(host) instanceof FavoriteTeamNotificationSplash));
        assertTrue(get("/android/followedby?deviceId=" + device).contains(team));
        ((FavoriteTeamNotificationSplash) current(host)).getBinding().secondaryButton.performClick();
        // The success screen: its spinner stops once the follow list it asks for has come.
        assertTrue(runUntil(() -> current(host) instanceof FavoriteTeamsSplashFragment && current(host).getView() != null
                && ((FavoriteTeamsSplashFragment) current(host)).getBinding().progressBar.getVisibility() == View.GONE));
        ((FavoriteTeamsSplashFragment) current(host)).getBinding().actionButton.performClick();
        // container returns null until the main container is shown; home is reached when its tab
        // root is MainPageFragment.
        assertTrue(runUntil(() -> container(activity) != null && tabRoot(container(activity)) instanceof MainPageFragment));
    }

    @Test
    public void firstRunSeeLaterGoesHome() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.baseNavHostFragment);
        assertTrue(runUntil(() -> current(host) instanceof FavoriteTeamSplashSelection && current(host).getView() != null));
        ((FavoriteTeamSplashSelection) current(host)).getBinding().secondButton.performClick();
        // Choosing to see later skips the follow entirely and must still end on the home tab.
        assertTrue(runUntil(() -> container(activity) != null && tabRoot(container(activity)) instanceof MainPageFragment));
    }

    /** The screen leaves a fixed second after sending the follow: let the follow answer, then that second pass. */
    static void followedThenWaited(Fragment screen) {
        // The post response is read from the screen's own FavoriteTeamsSelectionViewModel; a
        // non-null value means the follow call has answered.
        assertTrue(runUntil(() -> viewModel(screen, FavoriteTeamsSelectionViewModel.class).getLivePostResponse().getValue() != null));
        // The main looper is advanced by one second so the delayed exit runs; without it the next
        // screen would not appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The id the follow calls send (made by the push registration on a device's first run). */
    static String deviceId() {
        return ((BaseApplication) RuntimeEnvironment.getApplication()).getAppPreferencesGateway().generateUniqueId();
    }

    static Fragment current(Fragment page) {
        // Accepts a NavHostFragment itself or a page hosted in one, whose parent is then taken as
        // the host; a page with no parent gives null.
        Fragment host = page instanceof NavHostFragment ? page : page.getParentFragment();
        // The host's primary navigation fragment is the destination now shown.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static FavoriteTeamSplashSelectionTeamsFragment splashPage(Fragment pager) {
        // Only a child with a view and the super-lig rewrite id counts, so a page still being
        // created or another league's page is skipped; null tells callers to keep waiting.
        for (Fragment child : pager.getChildFragmentManager().getFragments())
            if (child instanceof FavoriteTeamSplashSelectionTeamsFragment && child.getView() != null
                    && "super-lig".equals(((FavoriteTeamSplashSelectionTeamsFragment) child).getRewriteId()))
                return (FavoriteTeamSplashSelectionTeamsFragment) child;
        return null;
    }

    static FavoriteTeamPickTeamsFragment firstPage(Fragment pager) {
        // Same search as splashPage, over the pick screen's league pages instead of the first-run
        // screen's.
        for (Fragment child : pager.getChildFragmentManager().getFragments())
            if (child instanceof FavoriteTeamPickTeamsFragment && child.getView() != null
                    && "super-lig".equals(((FavoriteTeamPickTeamsFragment) child).getRewriteId()))
                return (FavoriteTeamPickTeamsFragment) child;
        return null;
    }

    public static FavoriteSelectionTeamsAdapter.PickTeamsViewHolder row(RecyclerView list, int position) {
        // The list is laid out first because findViewHolderForAdapterPosition returns null for
        // positions with no bound view.
        layout(list);
        return (FavoriteSelectionTeamsAdapter.PickTeamsViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    public static void layout(RecyclerView list) {
        // An exact 1080 by 5000 pixel size is forced, so rows within that height get holders
        // whatever the test window is; rows past it would still have none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
    }

    static int count(FavoriteTeamsFragment page) {
        RecyclerView.Adapter<?> adapter = page.getView() == null ? null : page.getBinding().teamsRecyclerView.getAdapter();
        // -1 means no view or adapter yet, distinct from an empty list at 0, so waits such as
        // count(page) == 3 stay false until the list exists.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    public static String get(String path) throws IOException {
        try (InputStream in = connect(path).getInputStream()) {
            // The body is decoded as UTF-8 so team names with Turkish letters compare correctly.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void post(String path, String json) throws IOException {
        send("POST", path, json);
    }

    public static void send(String method, String path, String json) throws IOException {
        HttpURLConnection connection = connect(path);
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test; getResponseCode is also the call that
        // completes the request.
        assertEquals(200, connection.getResponseCode());
    }

    /** The backend asks for what the app sends (HeaderInterceptor's api-key, TokenRepository's token); /_stub/ is open. */
    static HttpURLConnection connect(String path) throws IOException {
        // The ligtv.baseUrl system property gives the server every path is resolved against.
        String base = System.getProperty("ligtv.baseUrl");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        // Paths under /_stub/ go out without a token or api-key.
        if (path.startsWith("/_stub/")) return connection;
        // A fresh token is fetched for each connection by a form-encoded password-grant POST to
        // /token.
        HttpURLConnection token = (HttpURLConnection) new URL(base + "/token").openConnection();
        token.setRequestMethod("POST");
        token.setDoOutput(true);
        try (OutputStream out = token.getOutputStream()) {
            out.write("grant_type=password&username=user3&password=YOUR_PASSWORD".getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(token.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        connection.setRequestProperty("api-key", "YOUR_API_KEY");
        // The access_token value is cut out of the JSON with a regex over the whole body; if the
        // field is absent, replaceAll leaves the body unchanged and that text becomes the bearer
        // value.
        connection.setRequestProperty("Authorization", "Bearer " + body.replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1"));
        return connection;
    }
}
