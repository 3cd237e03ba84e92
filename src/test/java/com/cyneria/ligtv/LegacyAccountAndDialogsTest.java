/*
 * Robolectric tests, run by StubServerTestRunner against the server named by the ligtv.baseUrl
 * system property, that reach older screens the way the app does and check what those screens
 * start, show or store. They rely on LegacyScreensTest's static helpers: start builds and shows an
 * activity, and runUntil pumps the main looper until a condition holds. started drains the
 * started-activity queue for one class, and recorded reads the server's log of writes. Tests that
 * change process-wide state, such as config globals, granted permissions or stored preferences,
 * set it up themselves, and newProcess resets the config globals.
 */
package com.cyneria.ligtv;

import static com.cyneria.ligtv.LegacyScreensTest.find;
import static com.cyneria.ligtv.LegacyScreensTest.installed;
import static com.cyneria.ligtv.LegacyScreensTest.message;
import static com.cyneria.ligtv.LegacyScreensTest.read;
import static com.cyneria.ligtv.LegacyScreensTest.recorded;
import static com.cyneria.ligtv.LegacyScreensTest.runUntil;
import static com.cyneria.ligtv.LegacyScreensTest.shows;
import static com.cyneria.ligtv.LegacyScreensTest.start;
import static com.cyneria.ligtv.LegacyScreensTest.started;
import static com.cyneria.ligtv.LegacyScreensTest.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyneria.ligtv.models.Config;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.SettingsHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older screens' Twitter sign-in, update and privacy dialogs, user agreement, rich media and the screens
 * nothing else tests, each from where the program reaches it.
 */
@RunWith(StubServerTestRunner.class)
public class LegacyAccountAndDialogsTest {

    /**
     * Every server URL checked here starts with this value, read from the ligtv.baseUrl system
     * property.
     */
    static final String BASE = System.getProperty("ligtv.baseUrl");

    @Test
    public void tweetSignsInThroughTheBrowserCallbackThenSendsTheTweet() throws Exception {
        // MatchSocialFragment.btnTweetClick starts it this way
        TWAuthActivity a = start(TWAuthActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        ((EditText) a.findViewById(R.id.tvTweet)).setText("Derbi basliyor #ligtv");
        a.findViewById(R.id.btnTweet).performClick();
        // A one-element array lets the lambda hand back the intent it found, because captured
        // locals must be effectively final.
        Intent[] browser = new Intent[1];
        // Polls the started-activity queue until the send click has produced the browser intent.
        assertTrue(runUntil(() -> (browser[0] = shadowOf(a).getNextStartedActivity()) != null));
        assertTrue(browser[0].getDataString(), browser[0].getDataString().startsWith(BASE + "/oauth/authorize?oauth_token="));
        // the user authorizes on the page; its link is the app's callback, which the browser hands to the app
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(read(browser[0].getDataString()));
        assertTrue(link.find());
        Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group(1))).addCategory(Intent.CATEGORY_BROWSABLE);
        // Checks that the manifest routes this browsable VIEW intent to TWAuthActivity, as a
        // browser handing it over would need.
        assertEquals(TWAuthActivity.class.getName(), a.getPackageManager().resolveActivity(callback, 0).activityInfo.name);
        // The callback reaches a new instance of the activity, and the tweet text must still end
        // up in the server's recorded writes.
        TWAuthActivity back = start(TWAuthActivity.class, callback);
        assertTrue(runUntil(() -> recorded().contains("Derbi basliyor #ligtv")));
        assertTrue(runUntil(() -> "Tweet was sent".equals(ShadowToast.getTextOfLatestToast()) && back.isFinishing()));
        // The token from the exchange is read back from the oauth_parameters preferences. Only its
        // prefix is checked, against what the stub server issues.
        String token = a.getSharedPreferences("oauth_parameters", Context.MODE_PRIVATE).getString("oauth_token", "");
        assertTrue(token, token.startsWith("acc"));
    }

    @Test
    public void anOutdatedAppIsSentToTheStoreByTheUpdateDialog() {
        // Edits the package info Robolectric reports for this app, so the app reads the changed
        // versionCode when it compares against the config.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionCode = 0; // an app older than the oldest version the server still serves
        installed();
        // Clears the cached config so this launch fetches it again and judges the edited version.
        newProcess();
        // The finally block runs even when an assertion throws, so the config fetched for the
        // outdated version never stays in the process.
        try {
            LeagueActivity a = start(LeagueActivity.class, new Intent());
            // Waits for the update dialog, matched by its exact message text.
            assertTrue(runUntil(() -> message().equals("Uygulamanın bu sürümü artık desteklenmiyor, lütfen güncelleyin.")));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent[] store = new Intent[1];
            // Other activities may start as well; only the VIEW intent is kept, and a later one
            // replaces an earlier one.
            assertTrue(runUntil(() -> {
                for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity())
                    if (Intent.ACTION_VIEW.equals(i.getAction())) store[0] = i;
                return store[0] != null;
            }));
            // The store link is the one from the config the app fetched, so the dialog's target
            // follows the server's answer.
            assertEquals(Globals.Data.ApplicationConfig.ApplicationLink, store[0].getDataString());
            assertTrue(a.isFinishing());
        } finally {
            newProcess(); // later tests get the config of the current version
        }
    }

    @Test
    public void privacyDialogOfANewSessionStoresTheConsent() {
        installed();
        LeagueActivity a = start(LeagueActivity.class, new Intent());
        // The dialog is already shown after start's setup, so it is read without running the
        // looper.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Kişisel Verilerin Korunması", String.valueOf(shadowOf(d).getTitle()));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so any work posted by the click has run before the preference is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SettingsHelper.GetBooleanSharedPreferences(a, Globals.Application.SHARED_PREFERENCES_PERSONAL_INFO_PERMISSION));
        start(LeagueActivity.class, new Intent());
        assertEquals(d, ShadowAlertDialog.getLatestAlertDialog()); // once a session
    }

    @Test
    public void registerFormOpensTheUserAgreement() {
        RegisterActivity r = start(RegisterActivity.class, new Intent());
        TextView agreement = (TextView) r.findViewById(R.id.tvAgreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // started waits for the intent the span's click produced, and the agreement screen is then
        // built from that same intent.
        UserAgreementActivity a = start(UserAgreementActivity.class, started(r, UserAgreementActivity.class));
        // The agreement page is loaded from the server's release path.
        assertEquals(BASE + "/android/release", shadowOf(webView(a)).getLastLoadedUrl());
    }

    @Test
    public void funLeagueLinkOpensTheFunLeagueSite() {
        // The link arrives as a VIEW intent and must lead to FunLeagueActivity with the launcher
        // flag set.
        LaunchActivity launch = start(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://funlig.tr.beinsports.com/")));
        Intent next = started(launch, FunLeagueActivity.class);
        assertTrue(next.getBooleanExtra("comingFromLauncher", false));
        FunLeagueActivity a = start(FunLeagueActivity.class, next);
        // The loaded page is the server's root, not the link's own host.
        assertEquals(BASE + "/", shadowOf(webView(a)).getLastLoadedUrl());
    }

    @Test
    public void galleryGridListsTheGalleries() {
        GalleryActivity a = start(GalleryActivity.class, new Intent()); // no caller in the tree
        assertTrue(runUntil(() -> shows(a, "Boğaziçi SK - Anadolu")));
    }

    @Test
    public void matchOptaTabOpensTheWidgetOfTheMatch() {
        MatchActivity m = start(MatchActivity.class, new Intent().putExtra("matchId", 5101L).putExtra("sportId", 1));
        // The tabs exist only once the match data has arrived, so the test waits for the pager
        // adapter before clicking.
        assertTrue(runUntil(() -> m.mViewPager.getAdapter() != null));
        m.mTabHost.getTabWidget().getChildTabViewAt(3).performClick(); // statistics
        // The statistics grid fills asynchronously, so it must be both visible and non-empty
        // before its first cell is clicked.
        assertTrue(runUntil(() -> visible(m, R.id.grdStatistics) != null && ((AbsListView) visible(m, R.id.grdStatistics)).getChildCount() > 0));
        AbsListView grid = (AbsListView) visible(m, R.id.grdStatistics);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        OptaWidgetActivity a = start(OptaWidgetActivity.class, started(m, OptaWidgetActivity.class));
        String url = shadowOf((WebView) a.findViewById(R.id.wvOptaWidget)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BASE + "/opta/widget/"));
    }

    @Test
    public void syncNowScreenHasTheSideMenuHome() {
        SyncNowActivity a = start(SyncNowActivity.class, new Intent()); // no caller in the tree
        // The home item opens the side menu; the menu's list is found only after it has become
        // visible.
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        ListView menu = (ListView) visible(a, R.id.menu_main_container_listMenu);
        // Row 0 of the side menu must lead to the league home screen.
        menu.performItemClick(menu.getChildAt(0), 0, menu.getAdapter().getItemId(0));
        started(a, LeagueActivity.class);
    }

    @Test
    public void richMediaAdOpensWhenTheAdServerHasOne() {
        LeagueActivity home = start(LeagueActivity.class, new Intent());
        new ChekcRichMedia(home, false).check(); // what BaseFragmentActivity.playPRollOnFirstStart does on a phone in portrait
        Intent next = started(home, RichMediaActivity.class);
        assertEquals(BASE + "/ads/richmedia/phone_450x580.html", next.getStringExtra("RICH-MEDIA-URL"));
        RichMediaActivity a = start(RichMediaActivity.class, next);
        assertEquals(next.getStringExtra("RICH-MEDIA-URL"), shadowOf(webView(a)).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ helpers

    /** The app's config is fetched once a process. */
    static void newProcess() {
        // Clearing both the Done and Getting flags along with the config makes the app act as if
        // no fetch has started or finished.
        Globals.Data.ApplicationConfig = new Config();
        Globals.Data.ApplicationConfigDone = false;
        Globals.Data.ApplicationConfigGetting = false;
    }

    /**
     * Returns the first visible WebView in a depth-first walk of the window, or null if none is
     * visible.
     */
    static WebView webView(Activity a) {
        return (WebView) find(a.getWindow().getDecorView(), v -> v instanceof WebView);
    }

    @Test
    public void aTweetWithRevokedStoredTokensSaysItFailedAndDropsTheTokens() {
        // commit writes synchronously, so the tokens are stored before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("oauth_parameters", Context.MODE_PRIVATE).edit()
                .putString("oauth_token", "revoked").putString("oauth_token_secret", "srevoked").commit();
        TWAuthActivity a = start(TWAuthActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.tvTweet)).setText("Derbi basliyor #ligtv");
        a.findViewById(R.id.btnTweet).performClick();
        assertTrue(runUntil(() -> "Tweet was not sent".equals(ShadowToast.getTextOfLatestToast())));
        // A failed send keeps the screen open and leaves the oauth_parameters preferences empty.
        assertTrue(!a.isFinishing() && a.getSharedPreferences("oauth_parameters", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
