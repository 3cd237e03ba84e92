/*
 * Drives MyFirebaseMessagingService under Robolectric against the stub server. Data messages
 * become notifications, which are read back through the shadow NotificationManager, and each tap
 * intent is checked. Token handling is judged by the stored preferences and by the requests listed
 * at /_stub/recorded. Asynchronous results are polled with runUntil, and shows searches a view
 * tree for a text.
 */
package com.cyneria.ligtv.firebaseMessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cyneria.ligtv.prefs.AppPreferencesGateway;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.activity.MainActivity;
import com.cyneria.ligtv.ui.activity.MainActivityStartTest;
import com.google.firebase.messaging.RemoteMessage;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's FCM service against the stub server. */
@RunWith(StubServerTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow keeps every posted notification, and the post helper clears them so that each
     * call counts from zero.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** A Goal push (ChannelId 15) lands on "goal", a News push on "default"; each tap opens MainActivity with its ContentInfo. */
    @Test
    public void goalAndNewsPushesPostOnTheirChannelsAndTheNewsTapOpensTheNews() {
        // setupService builds the service and runs its onCreate, so its injected members are
        // ready.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        Intent goal = post(service, "4", "15", "Gol! Boğaziçi SK 1-0", "/lig/super-lig/fikstur", "goal");
        // The tap intent must carry ContentInfo unchanged, since that path is what MainActivity
        // opens.
        assertEquals("/lig/super-lig/fikstur", goal.getStringExtra("ContentInfo"));
        Intent news = post(service, "15", "1", "Derbide nefes kesen mücadele", "/haber/derbide-nefes-kesen-mucadele", "default");
        assertEquals("/haber/derbide-nefes-kesen-mucadele", news.getStringExtra("ContentInfo"));

        // The tap: MainActivity takes ContentInfo to the news detail.
        app.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        // The news tap intent becomes MainActivity's launch intent, and setup runs create, start
        // and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, news).setup().get();
        // The test passes once any TextView in the window shows the news title, within 10 s.
        assertTrue(runUntil(() -> shows(activity.getWindow().getDecorView(), "Derbide nefes kesen mücadele")));
    }

    /** A message without NotificationType shows nothing. */
    @Test
    public void messageWithoutNotificationTypeShowsNothing() {
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("app").addData("Title", "x").build());
        // Zero posted notifications is the whole check; a message without a type must not reach
        // the manager.
        assertEquals(0, shadowOf(manager).size());
    }

    /** A new token is posted to /android/registerdevice with the device id; the token and the success date are stored. */
    @Test
    public void newTokenIsRegisteredAndItsDateStored() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        AppPreferencesGateway prefs = service.getAppPreferencesGateway();
        // A date 1 ms after the epoch is older than any fresh stamp, so a new store is detectable.
        prefs.setPushTokenLastSuccessDate(new Date(1));
        // The one-second margin lets a stamp taken just before this line still pass.
        long before = System.currentTimeMillis() - 1000;

        service.onNewToken("token-pn2");

        // The token is checked at once, so it is stored during the call, while the date comes back
        // asynchronously and is polled.
        assertEquals("token-pn2", prefs.getPushToken());
        assertTrue(runUntil(() -> prefs.getPushTokenLastSuccessDate().getTime() >= before));
        String recorded = get(System.getProperty("ligtv.baseUrl") + "/_stub/recorded");
        // On failure the recorded log is shown, and it must hold both the token and the device id.
        assertTrue(recorded, recorded.contains("token-pn2") && recorded.contains(prefs.getUniqueId()));
    }

    /** A token the backend refuses stores a date three days back, so the next start posts it again. */
    @Test
    public void refusedTokenStoresADateThreeDaysBack() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        AppPreferencesGateway prefs = service.getAppPreferencesGateway();
        prefs.setPushTokenLastSuccessDate(new Date(1));

        // The test relies on the backend refusing an empty token.
        service.onNewToken("");

        // 3 × 24 × 3 600 000 gives 259 200 000 ms.
        long threeDays = 3 * 24 * 3600_000L;
        assertTrue(runUntil(() -> prefs.getPushTokenLastSuccessDate().getTime() > 1));
        // The stored date must lie within 60 s of now minus three days, which allows for the time
        // the request took.
        assertTrue(Math.abs(System.currentTimeMillis() - threeDays - prefs.getPushTokenLastSuccessDate().getTime()) < 60_000);
    }

    /**
     * Sends one data message and requires exactly one notification on expectedChannel, that
     * channel registered, and the given title. It returns the tap intent after checking that it
     * targets MainActivity.
     */
    private Intent post(MyFirebaseMessagingService service, String type, String channel, String title, String contentInfo, String expectedChannel) {
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("NotificationType", type).addData("ChannelId", channel)
                .addData("Title", title).addData("Summary", "özet").addData("ContentInfo", contentInfo).build());
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals(expectedChannel, n.getChannelId());
        assertNotNull(manager.getNotificationChannel(expectedChannel));
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        // The shadow of the contentIntent PendingIntent holds the Intent it wraps, which is what a
        // tap would deliver.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Without cancelAll, a second call would see two notifications and fail the size check.
        manager.cancelAll();
        return tap;
    }

    static String get(String url) throws Exception {
        // The stream is closed by try-with-resources, and the whole body is decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static boolean runUntil(BooleanSupplier condition) {
        // Every wait in this class uses a 10000 ms limit.
        return MainActivityStartTest.runUntil(condition, 10_000);
    }

    /**
     * Searches depth-first and stops at the first match. Visibility is not checked, so a hidden
     * TextView also counts; contentEquals compares the title with any CharSequence, styled or not.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
