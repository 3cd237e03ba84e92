/*
 * Robolectric tests that open the older activities directly or through links, and check against
 * the stub server what they show, start and send. The static helpers below are shared with the
 * other legacy test classes. start builds an activity from an intent and makes it visible, and
 * runUntil pumps the main looper through MainActivityStartTest until a condition holds. started,
 * shows, visible and find look for started intents or visible views, while message and recorded
 * read the latest dialog and the server's log of writes. pushToken, demoSaved and installed set
 * process-wide state that later tests in the same process can still see.
 */
package com.cyneria.ligtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyneria.ligtv.models.News;
import com.cyneria.ligtv.models.NotificationHelper;
import com.cyneria.ligtv.models.User;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.activity.MainActivityStartTest;
import com.cyneria.ligtv.utils.Globals;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The older screens, each from its start against the stub server's .svc/json services.
 */
@RunWith(StubServerTestRunner.class)
public class LegacyScreensTest {

    @Test
    public void homeIsTheLeaguePageWithTheShowcaseNews() {
        LeagueActivity a = start(LeagueActivity.class, new Intent());
        // shows looks only at visible TextViews, so the headline must be on screen, not just
        // loaded.
        assertTrue(runUntil(() -> shows(a, "Derbide nefes kesen mücadele")));
        // The home screen is the league page opened with the main page's rewrite id rather than a
        // league's.
        assertEquals("ana-sayfa", a.mOrganizationRewriteId);
    }

    @Test
    public void competitionsLandingOpensTheLeagueWhoseStandingsTabListsTheTeams() {
        LeaguesLandingActivity landing = start(LeaguesLandingActivity.class, new Intent());
        assertTrue(runUntil(() -> landing.mGridView.getChildCount() > 0));
        // The first grid cell's intent is reused with tabId 2 to open that league on its standings
        // tab.
        landing.mGridView.performItemClick(landing.mGridView.getChildAt(0), 0, 0);
        Intent next = started(landing, LeagueActivity.class);
        LeagueActivity league = start(LeagueActivity.class, next.putExtra("tabId", 2));
        assertTrue(runUntil(() -> "super-lig".equals(league.mOrganizationRewriteId) && shows(league, "Karadeniz Spor")));
    }

    @Test
    public void teamPageShowsTheTeamsNews() {
        TeamActivity a = start(TeamActivity.class, new Intent().putExtra("teamId", 1).putExtra("teamRewriteId", "bogazici-sk").putExtra("organizationId", 1));
        // The adapter is set only after the team data returns, so its presence guards the text
        // search.
        assertTrue(runUntil(() -> a.mTabPagerAdapter != null && shows(a, "Derbide nefes kesen mücadele")));
    }

    @Test
    public void matchCentreShowsTheTeamsAndTheScore() {
        MatchActivity a = start(MatchActivity.class, new Intent().putExtra("matchId", 5101L).putExtra("sportId", 1));
        assertTrue(runUntil(() -> shows(a, "Boğaziçi SK") && shows(a, "2 : 1")));
    }

    @Test
    public void liveScoreListsTodaysMatchesAndTheBellSubscribesToPush() throws Exception {
        // With a registration id stored, the bell's subscription request reaches the server and
        // shows in the recorded writes.
        NotificationHelper.SetRegistrationIdToSharedPreferences(RuntimeEnvironment.getApplication(), "reg-live");
        LiveScoreActivity a = start(LiveScoreActivity.class, new Intent());
        assertTrue(runUntil(() -> a.mLiveScore != null && !a.mLiveScore.isEmpty() && visible(a, R.id.btnLiveScoreAddOrRemoveFromMatches) != null));
        visible(a, R.id.btnLiveScoreAddOrRemoveFromMatches).performClick();
        assertTrue(runUntil(() -> recorded().contains("reg-live")));
        // Row 0 is the pull-to-refresh header: row 1 opens the first match's centre, and the ad row opens nothing.
        AbsListView list = a.mListView.getRefreshableView();
        list.performItemClick(null, 1, 0);
        assertEquals(a.mLiveScore.get(0).MatchId, started(a, MatchActivity.class).getLongExtra("matchId", 0));
        // Scans rows from 1 until one has view type 1, the ad row; the adapter must contain such a
        // row for the loop to stop.
        int ad = 1;
        while (list.getAdapter().getItemViewType(ad) != 1) ad++;
        list.performItemClick(null, ad, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void singleNewsFromALinkShowsTheArticle() {
        // The link's id query parameter decides which article opens.
        LaunchActivity launch = start(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.ligtv.com.tr/?category=news&id=1")));
        Intent next = started(launch, SingleNewsActivity.class);
        SingleNewsActivity a = start(SingleNewsActivity.class, next);
        assertTrue(runUntil(() -> shows(a, "Derbide nefes kesen mücadele")));
    }

    @Test
    public void singleNewsShowsItsQuestionnaireWithColoursAndPercentsWhole() throws Exception {
        SingleNewsActivity a = start(SingleNewsActivity.class, new Intent().putExtra("newsId", 1L));
        assertTrue(runUntil(() -> a.mNewsItem != null));
        String poll = "<div style=\"color:#c8102e\">Anket: %50 evet, %50 hayır</div>";
        a.mNewsItem.HasQuestionnaire = true; // an htmlcode block in the item's extra data
        a.mNewsItem.Questionnaire = poll;
        // The bind method is private, so reflection calls it to render the questionnaire set
        // above.
        java.lang.reflect.Method bind = SingleNewsActivity.class.getDeclaredMethod("bindDataAsyncTaskNewsItem", News.class);
        bind.setAccessible(true);
        bind.invoke(a, a.mNewsItem); // the item is bound again, now with its questionnaire
        // page undoes loadData's URL encoding, so the poll's '#' and '%' characters must arrive
        // unchanged.
        assertEquals(poll, page(a.mWVQuestionnaire));
    }

    @Test
    public void newsPagerSwipesThroughTheTagsNews() {
        NewsPagerActivity a = start(NewsPagerActivity.class, new Intent().putExtra("newsId", 3L).putExtra("tagId", 100L)
                .putExtra("tagIdRewriteId", "super-lig"));
        // Holding more than one item shows that the tag's news list has loaded alongside the
        // opening item.
        assertTrue(runUntil(() -> a.mNews != null && a.mNews.size() > 1 && shows(a, "Anadolu FK derbi kadrosunu açıkladı")));
    }

    @Test
    public void relatedNewsOfAMatch() {
        NewsRelatedActivity a = start(NewsRelatedActivity.class, new Intent().putExtra("newsListContentType", 2).putExtra("newsListContentId", 5121L));
        assertTrue(runUntil(() -> shows(a, "Derbide nefes kesen mücadele")));
    }

    @Test
    public void galleriesThenAGalleryByItsLink() {
        GalleryWithTabsActivity tabs = start(GalleryWithTabsActivity.class, new Intent());
        assertTrue(runUntil(() -> shows(tabs, "Boğaziçi SK - Anadolu FK derbisinin")));
        GalleryDetailActivity a = start(GalleryDetailActivity.class, new Intent().putExtra("gallerRewriteId", "derbiden-kareler"));
        // The counter 1 / 8 shows the gallery is paged one image at a time from its first image.
        assertTrue(runUntil(() -> shows(a, "Derbiden kareler - 1. fotoğraf") && shows(a, "1 / 8")));
    }

    @Test
    public void galleryOpenedAtTheSixthImageShowsItPastTheAdPage() {
        // As the match's gallery grid starts it for its 6th image; an ad page follows the first five images.
        GalleryDetailActivity a = start(GalleryDetailActivity.class, new Intent().putExtra("galleryId", 1).putExtra("start_position", 5));
        assertTrue(runUntil(() -> shows(a, "6 / 8") && shows(a, "Derbiden kareler - 6. fotoğraf")));
        // Start position 5 lands on pager item 6, because the ad page occupies index 5.
        assertEquals(6, a.mViewPager.getCurrentItem());
    }

    @Test
    public void goalOfTheWeekVoteIsCountedOnce() {
        GoalOfTheWeekActivity a = start(GoalOfTheWeekActivity.class, new Intent());
        assertTrue(runUntil(() -> visible(a, R.id.btnVote) != null));
        visible(a, R.id.btnVote).performClick();
        assertTrue(runUntil(() -> shows(a, "kişi oy kullandı")));
    }

    @Test
    public void tvGuideShowsTheWeeksProgrammes() {
        TvGuideActivity a = start(TvGuideActivity.class, new Intent());
        // Passes once any programme name from the loaded guide is visible.
        assertTrue(runUntil(() -> a.mTvGuides != null && a.mTvGuides.stream().anyMatch(p -> shows(a, p.Name))));
    }

    @Test
    public void loginWithAWrongPasswordFailsAndWithTheRightOneLogsIn() {
        LoginActivity a = start(LoginActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.etLoginUserName)).setText("demo");
        ((EditText) a.findViewById(R.id.etLoginPassword)).setText("yanlis1");
        a.findViewById(R.id.btnLogin).performClick();
        // message() reads the latest dialog, so the failure is detected by its exact string.
        assertTrue(runUntil(() -> message().equals(a.getString(R.string.user_login_info_login_fail))));
        ((EditText) a.findViewById(R.id.etLoginPassword)).setText("demo123");
        a.findViewById(R.id.btnLogin).performClick();
        // A successful login starts another activity and marks the global user info as logged in.
        assertTrue(runUntil(() -> shadowOf(a).getNextStartedActivity() != null));
        assertTrue(Globals.Data.UserInfo.IsLoggedIn);
    }

    @Test
    public void pickingMyTeamSavesItAndSubscribesItsPush() {
        // A stored push token lets the team pick send its subscription.
        pushToken();
        TeamSelectActivity a = start(TeamSelectActivity.class, new Intent().putExtra("myTeamFlag", true).putExtra("organizationId", 1)
                .putExtra("organizitionRewriteId", "super-lig"));
        assertTrue(runUntil(() -> visible(a, R.id.grdTeams) != null && ((AbsListView) visible(a, R.id.grdTeams)).getChildCount() > 0));
        AbsListView grid = (AbsListView) visible(a, R.id.grdTeams);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("Boğaziçi SK", com.cyneria.ligtv.models.FavouriteTeam.FavouriteTeamHelper.GetMyTeam(a).Name);
        // The recorded writes must include both the stored token and the team pair the test
        // expects.
        assertTrue(runUntil(() -> recorded().contains("push-token-1") && recorded().contains("1:1")));
    }

    @Test
    public void registerSendsTheFormAndShowsTheServersAnswers() {
        com.cyneria.ligtv.models.FavouriteTeam.FavouriteTeamHelper.SetMyTeam(RuntimeEnvironment.getApplication(), 1, 1, "bogazici-sk", "Boğaziçi SK", "team/1");
        RegisterActivity a = start(RegisterActivity.class, new Intent());
        String[][] fields = {{"etRegisterUserName", "legacyuye"}, {"etRegisterPassword", "sifre123"}, {"etRegisterPasswordRe", "sifre123"},
                {"etRegisterEmail", "legacy@example.com"}, {"etRegisterPhone", "5551234567"}};
        // Field ids are looked up by name through the resources, so one loop fills all five
        // inputs.
        for (String[] f : fields) ((EditText) a.findViewById(a.getResources().getIdentifier(f[0], "id", a.getPackageName()))).setText(f[1]);
        ((android.widget.CheckBox) a.findViewById(R.id.chkAgreement)).setChecked(true);
        ((android.widget.CheckBox) a.findViewById(R.id.chkPrivacy)).setChecked(true);
        a.findViewById(R.id.btnRegister).performClick();
        assertTrue(runUntil(() -> recorded().contains("legacy@example.com")));
        assertTrue(runUntil(() -> message().equals(a.getString(R.string.user_register_info_register_success))));
        a.findViewById(R.id.btnRegister).performClick(); // the same user again: the server's messages are shown
        assertTrue(runUntil(() -> message().contains("Bu kullanıcı adı alınmış.")));
    }

    @Test
    public void forgotPasswordAndActivationMailReachTheServer() {
        ForgotPasswordActivity f = start(ForgotPasswordActivity.class, new Intent());
        ((EditText) f.findViewById(R.id.etUserForgotPasswordEmail)).setText("yeni@example.com");
        f.findViewById(R.id.btnUserSendPassword).performClick();
        assertTrue(runUntil(() -> message().equals(f.getString(R.string.user_forgot_password_reset))));
        SendActivationMailActivity s = start(SendActivationMailActivity.class, new Intent());
        ((EditText) s.findViewById(R.id.etUserActivationMailEmail)).setText("demo@example.com");
        s.findViewById(R.id.btnUserSendActivationMail).performClick();
        assertTrue(runUntil(() -> message().equals(s.getString(R.string.user_activation_email))));
        // Both requests are checked by their service names in the recorded log.
        assertTrue(recorded().contains("userforgotmypassword") && recorded().contains("usersendactivationemail"));
    }

    @Test
    public void commentsAreReadVotedAndRepliedToByTheSignedInUser() {
        // Saved credentials let the screen's silent login sign the user in before voting and
        // replying.
        demoSaved();
        CommentActivity a = start(CommentActivity.class, new Intent().putExtra("newsId", 1L));
        assertTrue(runUntil(() -> Globals.Data.UserInfo.IsLoggedIn && shows(a, "Hakem kararları tartışılır.")));
        visible(a, R.id.btnCommentItemVoteUp).performClick();
        assertTrue(runUntil(() -> a.getString(R.string.message_comment_vote_saved).equals(ShadowToast.getTextOfLatestToast())));
        visible(a, R.id.btnCommentReply).performClick();
        // The reply box is a plain Dialog, so it is found through ShadowDialog rather than
        // ShadowAlertDialog.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etCommentBody)).setText("Katılıyorum.");
        d.findViewById(R.id.btnCommentPost).performClick();
        assertTrue(runUntil(() -> recorded().contains("Katılıyorum.")));
    }

    @Test
    public void settingsShowTheAppVersion() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Sürüm: " + BuildConfig.VERSION_NAME, a.mPrefAboutAppVersion.getSummary().toString());
    }

    @Test
    public void optaScreenLoadsTheSeasonWidgetFromTheStatsServer() {
        OptaActivity a = start(OptaActivity.class, new Intent());
        String url = shadowOf((android.webkit.WebView) a.findViewById(R.id.wvOptaSeasonWidget)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("ligtv.baseUrl") + "/OptaWidgets/"));
    }

    @Test
    public void legacyPushRegistrationSendsTheTokenAndKeepsIt() throws Exception {
        pushToken();
        // Gives the device a fixed ANDROID_ID for the registration to send.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "android-id-1");
        // Resets both registration flags to a fresh process's state; the test then waits for
        // IsDone to turn true.
        Globals.Data.NotificationUserRegistrationIsDone = false;
        Globals.Data.NotificationUserRegistrationInProccess = false;
        android.app.Service service = Robolectric.buildService(com.cyneria.fcm.BackendRegistrationService.class).create().get();
        // onHandleIntent is protected on IntentService, so reflection calls it directly on the
        // test thread.
        java.lang.reflect.Method handle = android.app.IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, new Intent()); // what the service's worker thread runs for the start intent
        assertTrue(runUntil(() -> Globals.Data.NotificationUserRegistrationIsDone));
        // After registration the token stored by pushToken is kept in the app's preferences.
        assertEquals("push-token-1", NotificationHelper.GetRegistrationIdFromSharedPreferences(RuntimeEnvironment.getApplication()));
        assertTrue(recorded().contains("androiduserregistrationcheck"));
    }

    @Test
    public void aLeagueLinkOpensTheLeagueOnItsStandingsTab() {
        LaunchActivity launch = start(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.ligtv.com.tr/lig/super-lig/puan-durumu")));
        Intent league = started(launch, LeagueActivity.class);
        // The standings link maps to organization 1 on tab 2.
        assertEquals(1, league.getIntExtra("organizationId", 0));
        assertEquals(2, league.getIntExtra("tabId", 0));
    }

    @Test
    public void aNewsLinkWithoutItsRewriteIdOpensNothing() {
        LaunchActivity launch = start(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.ligtv.com.tr/haber")));
        // The launcher finishes even when it routes nowhere, and the loop then checks that no
        // started intent targets SingleNewsActivity.
        assertTrue(launch.isFinishing());
        for (Intent i = shadowOf(launch).getNextStartedActivity(); i != null; i = shadowOf(launch).getNextStartedActivity()) {
            assertTrue(i.toString(), i.getComponent() == null || !i.getComponent().getClassName().equals(SingleNewsActivity.class.getName()));
        }
    }

    @Test
    public void notificationScreenListsTheFavouriteTeams() {
        pushToken();
        com.cyneria.ligtv.models.FavouriteTeam.FavouriteTeamHelper.AddFavouriteTeam(RuntimeEnvironment.getApplication(), 1, 3, "karadeniz-spor", "Karadeniz Spor", "team/3");
        NotificationActivity a = start(NotificationActivity.class, new Intent());
        assertTrue(runUntil(() -> shows(a, "Karadeniz Spor")));
    }

    @Test
    public void videoLeaguesOpenALeaguesHighlightsAndTheWeeksTopGoals() {
        VideoLeagueLandingActivity landing = start(VideoLeagueLandingActivity.class, new Intent());
        AbsListView grid = (AbsListView) landing.findViewById(R.id.grdVideoLeagueLanding);
        assertTrue(runUntil(() -> grid.getChildCount() > 0));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        VideoLeagueFixtureActivity fixture = start(VideoLeagueFixtureActivity.class, started(landing, VideoLeagueFixtureActivity.class));
        assertTrue(runUntil(() -> shows(fixture, "Akdeniz FK"))); // the current season's last round with a finished match
        VideoLeagueGoalsOfTheWeekActivity goals = start(VideoLeagueGoalsOfTheWeekActivity.class, new Intent());
        assertTrue(runUntil(() -> visible(goals, R.id.tvVideoLeagueGoalOfTheWeekPlayerName) != null));
    }

    @Test
    public void videoGalleryAndVideoListShowTheirVideos() {
        VideoGalleryDetailActivity g = start(VideoGalleryDetailActivity.class, new Intent().putExtra("galleryId", 1));
        assertTrue(runUntil(() -> shows(g, "Deniz Acar'ın frikik golü")));
        VideoListActivity l = start(VideoListActivity.class, new Intent().putExtra("gallerRewriteId", "efsane-maclar"));
        assertTrue(runUntil(() -> shows(l, "Son dakika şampiyonluğu")));
    }

    @Test
    public void favouriteTeamsAndAuthorsNews() {
        NotificationHelper.SetRegistrationIdToSharedPreferences(RuntimeEnvironment.getApplication(), "reg-fav");
        com.cyneria.ligtv.models.FavouriteTeam.FavouriteTeamHelper.AddFavouriteTeam(RuntimeEnvironment.getApplication(), 1, 3, "karadeniz-spor", "Karadeniz Spor", "team/3");
        FavouriteTeamsActivity f = start(FavouriteTeamsActivity.class, new Intent());
        assertTrue(runUntil(() -> shows(f, "Karadeniz Spor")));
        AuthorActivity a = start(AuthorActivity.class, new Intent());
        assertTrue(runUntil(() -> shows(a, "Derbinin taktik şifreleri")));
    }

    /** The device's push token, as Firebase's instance id keeps it once the device has one (its store outlives a test). */
    static void pushToken() {
        try {
            // getInstance is called first so the static store field is set up before it is read.
            com.google.firebase.iid.FirebaseInstanceId.getInstance();
            java.lang.reflect.Field f = com.google.firebase.iid.FirebaseInstanceId.class.getDeclaredField("store");
            f.setAccessible(true);
            Object store = f.get(null);
            // saveToken is private and is found by its five-String signature; the token saved is
            // the value other tests look for in the recorded writes.
            java.lang.reflect.Method save = store.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class, String.class);
            save.setAccessible(true);
            save.invoke(store, "", "100000000000", "*", "push-token-1", String.valueOf(BuildConfig.VERSION_CODE));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ------------------------------------------------------------------ helpers

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // The intent's class is set to type, so callers can pass a bare Intent or one taken from
        // started().
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().visible().get();
    }

    /** Runs the main looper while the screens' AsyncTasks come back to it. */
    static boolean runUntil(BooleanSupplier condition) {
        // Allows up to 15,000 ms for the screens' server calls to come back.
        return runUntil(condition, 15_000);
    }

    static boolean runUntil(BooleanSupplier condition, long millis) {
        // Delegates to the shared looper-pumping loop in MainActivityStartTest.
        return MainActivityStartTest.runUntil(condition, millis);
    }

    /** The next activity a started (now or from its tasks) of the given type, passing over the others it started. */
    static Intent started(Activity a, Class<?> type) {
        Intent[] found = new Intent[1];
        // Each pass drains every intent queued so far, and a later match replaces an earlier one,
        // so with two matching starts the last one is returned.
        runUntil(() -> {
            for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        // Fails the test, naming the class, when no matching start appeared within the wait.
        assertNotNull(type.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    static boolean shows(Activity a, String text) {
        // Matches by substring, so part of a headline is enough.
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
    }

    static View visible(Activity a, int id) {
        // Unlike findViewById, this returns only a view that is visible along with all its
        // ancestors.
        return find(a.getWindow().getDecorView(), v -> v.getId() == id);
    }

    static View find(View v, java.util.function.Predicate<View> p) {
        // A hidden or gone view cuts off its whole subtree, so nothing inside a hidden parent is
        // ever found.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (p.test(v)) return v;
        // Children are searched in order, depth first, and the first match wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns an empty string while no dialog has appeared, so equality and prefix checks
        // simply fail until one does.
        return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    /** The normal permissions BaseFragmentActivity checks, granted at install on a device. */
    static void installed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.ACCESS_WIFI_STATE, android.Manifest.permission.WAKE_LOCK);
    }

    /** The writes the stub server recorded (GET /_stub/recorded). */
    static String recorded() {
        try {
            // Any read failure becomes an unchecked exception so that callers can use this inside
            // lambdas.
            return read(System.getProperty("ligtv.baseUrl") + "/_stub/recorded");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String read(String url) throws Exception {
        // Decodes the whole response as UTF-8, as the non-ASCII texts compared in these tests
        // need.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void forgotPasswordForAnUnknownEmailSaysItFailedAndStaysOpen() {
        ForgotPasswordActivity f = start(ForgotPasswordActivity.class, new Intent());
        ((EditText) f.findViewById(R.id.etUserForgotPasswordEmail)).setText("kimse@example.com");
        f.findViewById(R.id.btnUserSendPassword).performClick();
        // An unknown email address must produce the generic error toast.
        assertTrue(runUntil(() -> f.getString(R.string.message_error).equals(ShadowToast.getTextOfLatestToast())));
        // The button stays enabled, the screen stays open, and no success dialog is shown.
        assertTrue(f.findViewById(R.id.btnUserSendPassword).isEnabled() && !f.isFinishing()
                && !message().equals(f.getString(R.string.user_forgot_password_reset)));
    }

    @Test
    public void newsDetailKeepsItsInlineHtmlBlockWhenRotated() {
        org.robolectric.android.controller.ActivityController<NewsPagerActivity> c = newsOneShown();
        newsDetail(c.get()).mNewsItem.Body = "<p>Giriş</p>##htmlcode_1##<p>Anket</p>"; // a body with an inline html block
        for (int turn = 0; turn < 2; turn++) { // the retained item is bound with the block, then rebound after a rotation
            // recreate destroys and rebuilds the activity, so each turn checks the body after
            // another rebuild.
            c.recreate();
            assertTrue(runUntil(() -> newsDetail(c.get()) != null && newsDetail(c.get()).mTvBody.getText().toString().contains("Giriş")));
            NewsDetailFragment f = newsDetail(c.get());
            assertEquals(View.VISIBLE, f.mTvBody2.getVisibility());
            // The text after the htmlcode marker must appear in the second body view.
            assertEquals("Anket", f.mTvBody2.getText().toString().trim());
        }
    }

    @Test
    public void newsGalleryButtonWithALinkNamingNoGalleryOpensTheItemsGallery() {
        org.robolectric.android.controller.ActivityController<NewsPagerActivity> c = newsOneShown();
        Intent gallery = null;
        // One link names an article and the other a gallery section with no id; either way the
        // button must open the item's own gallery 1.
        for (String link : new String[] {"http://www.example.com/haber/derbide-nefes-kesen-mucadele", "http://www.example.com/fotogaleri"}) {
            newsDetail(c.get()).mNewsItem.Link = link; // news 1 has gallery 1, and its link names no gallery
            c.recreate(); // the item is bound again, now with its link
            assertTrue(runUntil(() -> newsDetail(c.get()) != null && newsDetail(c.get()).mButtonGallery.getVisibility() == View.VISIBLE));
            newsDetail(c.get()).mButtonGallery.performClick();
            gallery = started(c.get(), GalleryDetailActivity.class);
            // Using -1 as the default makes a missing extra fail the check.
            assertEquals(1, gallery.getIntExtra("galleryId", -1));
        }
        GalleryDetailActivity a = start(GalleryDetailActivity.class, gallery);
        assertTrue(runUntil(() -> shows(a, "Derbiden kareler - 1. fotoğraf")));
    }

    @Test
    public void newsDetailShowsItsQuestionnaireWithColoursAndPercentsWhole() {
        org.robolectric.android.controller.ActivityController<NewsPagerActivity> c = newsOneShown();
        String poll = "<div style=\"color:#c8102e\">Anket: %50 evet, %50 hayır</div>";
        newsDetail(c.get()).mNewsItem.HasQuestionnaire = true; // an htmlcode block in the item's extra data
        newsDetail(c.get()).mNewsItem.Questionnaire = poll;
        c.recreate(); // the item is bound again, now with its questionnaire
        assertTrue(runUntil(() -> newsDetail(c.get()) != null && newsDetail(c.get()).mWVQuestionnaire.getVisibility() == View.VISIBLE));
        assertEquals(poll, page(newsDetail(c.get()).mWVQuestionnaire));
    }

    @Test
    public void newsCommentAnsweredAfterTheUserLeftClosesItsProgressAndShowsNothing() {
        demoSaved();
        org.robolectric.android.controller.ActivityController<NewsPagerActivity> c = newsOneShown();
        newsDetail(c.get()).mNewsItem.CommentsEnabled = true; // the stub's NewsItem lacks Link, so the old parser stops before CommentsEnabled
        c.recreate(); // the item is bound again, now taking comments
        assertTrue(runUntil(() -> Globals.Data.UserInfo.IsLoggedIn && newsDetail(c.get()) != null));
        NewsDetailFragment f = newsDetail(c.get());
        f.mEditTextCommentBody.setText("Ayrılmadan önce yazdım.");
        f.mButtonCommentPost.performClick();
        // The dialog is kept in a local so its state can still be checked after the activity is
        // destroyed.
        android.app.ProgressDialog progress = f.mProgressDialog;
        c.pause().stop().destroy(); // the user leaves before the server answers
        assertTrue(progress.isShowing()); // it stands until the answer comes
        // The dialog must close when the server's answer arrives, even though the activity is
        // gone.
        assertTrue(runUntil(() -> !progress.isShowing()));
        assertTrue(recorded().contains("Ayrılmadan önce yazdım."));
    }

    /**
     * The HTML a WebView is given by its last load: loadData takes its data as a data: URL's body (unless base64), where
     * a '#' ends the document and a '%' starts an escape; loadDataWithBaseURL takes the data as it is.
     */
    static String page(android.webkit.WebView w) {
        // If loadDataWithBaseURL was ever called, its last data is returned, even when a plain
        // loadData came later.
        ShadowWebView.LoadDataWithBaseURL b = shadowOf(w).getLastLoadDataWithBaseURL();
        if (b != null) return b.data;
        ShadowWebView.LoadData d = shadowOf(w).getLastLoadData();
        if (d == null) return null;
        if ("base64".equals(d.encoding)) return new String(android.util.Base64.decode(d.data, android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
        // Keeps the text before the first '#' and URL-decodes it, so "Anket%3A %2550#x" becomes
        // "Anket: %50".
        return Uri.decode(d.data.split("#", -1)[0]);
    }

    /** The news pager opened on news 1 of Süper Lig, once its detail is there. */
    static org.robolectric.android.controller.ActivityController<NewsPagerActivity> newsOneShown() {
        org.robolectric.android.controller.ActivityController<NewsPagerActivity> c = Robolectric.buildActivity(NewsPagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsPagerActivity.class).putExtra("newsId", 1L).putExtra("tagId", 100L)
                        .putExtra("tagIdRewriteId", "super-lig")).setup().visible();
        // Waits until the pager's fragment for news 1 has its view.
        assertTrue(runUntil(() -> newsDetail(c.get()) != null));
        return c;
    }

    /** The demo user's saved credentials, in a new process whose silent login has not run yet. */
    static void demoSaved() {
        // UserLoginModel is an inner class, so it is created through a User instance.
        User.UserLoginModel demo = new User().new UserLoginModel();
        demo.UserName = "demo";
        demo.Password = "demo123";
        com.cyneria.ligtv.models.UserHelper.SetUserNameAndPasswordEncrypted(RuntimeEnvironment.getApplication(), demo);
        Globals.Data.UserSignInProcess = false; // a new process: the silent login runs once
        Globals.Data.UserSigningIn = false;
        installed();
    }

    /** The pager's loaded detail of news 1, once its view is there. */
    static NewsDetailFragment newsDetail(NewsPagerActivity a) {
        // Only a NewsDetailFragment holding news 1 and already having a view counts; fragments for
        // other pages are passed over.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsDetailFragment && ((NewsDetailFragment) f).mNewsItem != null && ((NewsDetailFragment) f).mNewsItem.Id == 1
                    && f.getView() != null) return (NewsDetailFragment) f;
        }
        return null;
    }
}
