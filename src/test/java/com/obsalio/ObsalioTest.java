package com.obsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.geofence.GeofenceManager;
import app.geofence.GoogleProviderComponent;
import com.cyneria.ligtv.firebaseMessaging.MyFirebaseMessagingService;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.activity.MainActivity;
import com.cyneria.ligtv.ui.activity.MainActivityStartTest;
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSPlayEvent;
import com.google.firebase.messaging.RemoteMessage;
import com.obsalio.nmfcm.NMFCMProviderInitializer;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** O: the SDK started by the app, its events, its pushes and its push receiver, against the stub server. */
@RunWith(StubServerTestRunner.class)
public class ObsalioTest {
    static final String SDK_PUSH = "{\"pushId\":\"p-7\",\"pushInstanceId\":\"i-7\",\"title\":\"Derbi başlıyor\","
            + "\"text\":\"Canlı izle\",\"pushAction\":{\"type\":\"openApp\"}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** The app's start opens the SDK session with the app's key; an app event then reaches the SDK server. */
    @Test
    public void initSendsTheAppsKeyAndTheAppsEventsReachTheSdkServer() throws Exception {
        assertTrue(runUntil(() -> recorded().contains("\"/app-config\"") && recorded().contains(app.getString(2131951893))));
        BSPlayEvent event = new BSPlayEvent();
        event.setTitle("Gol: Boğaziçi SK");
        Obsalio.sendEvent(event);
        assertTrue(runUntil(() -> recorded().contains("/event/send") && recorded().contains("Gol: Boğaziçi SK")));
    }

    /** On a device with Play services a push with the SDK's marker is shown by the SDK; the app's own push is not the SDK's. */
    @Test
    public void sdkPushIsShownByTheSdkAndTheAppsOwnIsNot() {
        registerGoogleProvider();
        assertFalse(Obsalio.isObsalioRemoteMessage(new RemoteMessage.Builder("app").addData("NotificationType", "1").build()));

        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("app").addData("_nm", SDK_PUSH).build());

        Notification shown = sdkNotification();
        assertEquals(NotificationHelper.CHANNEL_ID, shown.getChannelId());
        assertEquals("Derbi başlıyor", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    /** Tapping the push sends the open event and opens the app; dismissing another sends the dismiss event. */
    @Test
    public void openAndDismissEachDoTheirWork() {
        registerGoogleProvider();
        assertTrue(runUntil(() -> recorded().contains("\"/app-config\"")));
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("_nm", SDK_PUSH).build());

        Intent tap = shadowOf(sdkNotification().contentIntent).getSavedIntent();
        Robolectric.buildActivity(ObsalioActivityPushDoNothing.class, tap).create();
        assertTrue(runUntil(() -> recorded().contains("n:op") && recorded().contains("i-7")));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("_nm", SDK_PUSH.replace("p-7", "p-8")).build());
        app.sendBroadcast(shadowOf(sdkNotification().deleteIntent).getSavedIntent());
        assertTrue(runUntil(() -> recorded().contains("n:dm") && recorded().contains("p-8")));
    }

    /** The provider stays registered in the SDK's static state: later tests run on a device without Play services again. */
    @After
    public void forgetTheProvider() throws Exception {
        Field provider = Obsalio.class.getDeclaredField("nmProviderComponent");
        provider.setAccessible(true);
        provider.set(null, null);
    }

    /** Robolectric's device has no Play services; the test stands for one that has them, as NMFCMProviderInitializer registers it. */
    private void registerGoogleProvider() {
        GoogleProviderComponent component = new GoogleProviderComponent();
        component.setContext(app);
        component.setGeofenceManager(new GeofenceManager(app));
        Obsalio.registerProviderComponent(component, new NMFCMProviderInitializer.ProviderRegistrationCallback());
    }

    private Notification sdkNotification() {
        assertTrue(runUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
        return shadowOf(manager).getAllNotifications().get(0);
    }

    static String recorded() {
        try (InputStream in = new URL(System.getProperty("ligtv.baseUrl") + "/_stub/recorded").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    static boolean runUntil(BooleanSupplier condition) {
        return MainActivityStartTest.runUntil(condition, 10_000);
    }
}
