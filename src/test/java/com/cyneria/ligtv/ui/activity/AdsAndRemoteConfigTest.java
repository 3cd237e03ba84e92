/*
 * Drives MainActivity from a launcher intent against the stub server and checks four start-time
 * behaviours. The home feed's ad rows put an AdView carrying their configured unit into their
 * slot. The home screen's screen view reaches the analytics log. A minimum version code above the
 * build's own stops the start at a dialog that opens the store. A background pause longer than the
 * configured duration restarts the main screen. Every test uses MainActivityStartTest's helpers to
 * launch, locate the container and tab root, and pump the main looper until a condition holds.
 */
package com.cyneria.ligtv.ui.activity;

import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.container;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.launch;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.notFirstRun;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.runUntil;
import static com.cyneria.ligtv.ui.activity.MainActivityStartTest.tabRoot;
import static com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsTest.get;
import static com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.cyneria.ligtv.BuildConfig;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem;
import com.cyneria.ligtv.entity.viewEntity.GrandItemType;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.fragment.MainPageFragment;
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel;
import com.google.android.gms.ads.AdView;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Ads and remote config as the app runs them from its start (the ad rows the home view model builds and the player's preroll are checked in their own tests). */
@RunWith(StubServerTestRunner.class)
public class AdsAndRemoteConfigTest {

    @Test
    public void homeFeedAdRowsLoadTheUnitOfTheirDfpKeys() {
        // The stored first-run flag is set to false, so the start goes through the splash to the
        // main container rather than to the first-run screen.
        notFirstRun();
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Ad rows only arrive with the network data, so the test waits for one that is not a
        // placeholder. The scan below depends on such a row existing and would otherwise run past
        // the end of the list.
        assertTrue(runUntil(() -> container(activity) != null && tabRoot(container(activity)) instanceof MainPageFragment
                && ((MainPageFragment) tabRoot(container(activity))).getAdapter().getData().stream()
                        .anyMatch(row -> row.getType() == GrandItemType.AD && !row.isPlaceHolder())));
        MainPageFragment home = (MainPageFragment) tabRoot(container(activity));
        RecyclerView list = home.getBinding().recyclerView;
        List<GrandAdapterItem> rows = home.getAdapter().getData();
        // position stops at the first AD row that is not a placeholder. For example, rows [PROMO,
        // AD placeholder, AD] give position 2.
        int position = 0;
        while (rows.get(position).getType() != GrandItemType.AD || rows.get(position).isPlaceHolder()) position++;
        // The row is bound as the list binds it when scrolled to.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        // The adapter is called directly, so the RecyclerView does not need to be measured or
        // scrolled for the row to be bound.
        list.getAdapter().bindViewHolder(holder, position);
        // Lets any work the bind posted to the main looper run before the ad slot is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout slot = holder.itemView.findViewById(R.id.flAdContainer);
        // The expected unit is read from the row's own component settings, so the assertion
        // follows whatever unit code the server sends for that row.
        String unit = rows.get(position).getComponentsItemViewEntity().getComponentSettingViewEntity().getSource().getDfpUnitId().getUnitCode();
        // The slot's first child must be an AdView. Any other view fails the test with a
        // ClassCastException rather than an assertion message.
        assertEquals(unit, ((AdView) slot.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void homeScreenSendsItsScreenViewToFirebaseAnalytics() {
        // Makes Log.isLoggable report true for the FA tag at verbose level, so the analytics
        // library writes its verbose lines and ShadowLog collects them.
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        notFirstRun();
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        // The served firebase-analytics logs (verbose) each screen_view it takes: AnalyticsHelper.sendScreenView
        // with the screen's name and class, sent from MainPageFragment.onResume.
        assertTrue(runUntil(() -> ShadowLog.getLogsForTag("FA").stream()
                .anyMatch(l -> l.msg.equals("Logging screen view with name, class: mainpage, MainPageFragment"))));
    }

    @Test
    public void aNewerMinimumVersionShowsTheForceUpdateDialogWhichOpensTheStore() throws Exception {
        notFirstRun();
        // The config as shipped is kept so the finally block can put it back for the tests that
        // follow.
        String shipped = get("/remoteconfig");
        // The minimum is raised one above the running build and written as a string. For example,
        // VERSION_CODE 120 becomes "121", which makes the installed build too old.
        send("PUT", "/remoteconfig", new JSONObject(shipped).put("android_min_version_code", String.valueOf(BuildConfig.VERSION_CODE + 1)).toString());
        try {
            MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            // While the update is required, the app never reaches the main container.
            assertNull(container(activity));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The positive button starts an ACTION_VIEW whose id query parameter is the app's
            // package, and then finishes the activity.
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("com.cyneria.ligtv", store.getData().getQueryParameter("id"));
            assertTrue(activity.isFinishing());
        } finally {
            // Runs even when an assertion fails, so the raised minimum never reaches another test.
            send("PUT", "/remoteconfig", shipped);
        }
    }

    @Test
    public void resumingAfterTheRemoteBackgroundDurationRestartsTheMainScreen() throws Exception {
        notFirstRun();
        // backgroundDuration is read as minutes, as the backdating below uses it.
        long minutes = new JSONObject(get("/remoteconfig")).getLong("backgroundDuration");
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        // A controller is kept instead of using launch, so the test can drive pause, stop, restart
        // and resume on the same instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        assertTrue(runUntil(() -> container(controller.get()) != null));
        // A full background and foreground cycle with practically no time away. Resuming must
        // leave the activity running, which the 3-second assertFalse checks.
        controller.pause().stop().restart().start().resume();
        // each resume fetches the remote config; a pause shorter than its backgroundDuration keeps the screen
        assertFalse(runUntil(() -> controller.get().isFinishing(), 3000));

        controller.pause().stop();
        // The background time is backdated by one minute more than the limit and set after stop,
        // so it is the value in place when resume runs. For example, 30 minutes gives now minus 31
        // × 60 000 = 1 860 000 ms.
        new ViewModelProvider(controller.get()).get(MainActivityViewModel.class).setBackgroundTime(System.currentTimeMillis() - (minutes + 1) * 60_000L);
        controller.restart().start().resume();
        assertTrue(runUntil(() -> controller.get().isFinishing()));
        // The restart is a fresh MainActivity start together with the old instance finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
