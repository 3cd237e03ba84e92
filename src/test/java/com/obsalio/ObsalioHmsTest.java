package com.obsalio;

import static com.obsalio.ObsalioTest.SDK_PUSH;
import static com.obsalio.ObsalioTest.recorded;
import static com.obsalio.ObsalioTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import androidx.startup.AppInitializer;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The SDK on a Huawei device (HMS Core, no Play services), against the stub server. The app starts in each test. */
@RunWith(StubServerTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ObsalioHmsTest {

    /** The app's start picks the HMS provider and opens the session as Huawei; the token HMS Push Kit hands in is registered. */
    @Test
    public void onAHuaweiDeviceTheSessionOpensAndTheHmsTokenIsRegistered() throws Exception {
        Application app = startOnAHuaweiDevice();
        assertEquals("huawei", Obsalio.getNmProviderComponent().getProvider());
        assertTrue(runUntil(() -> recorded().contains("\"/app-config\"") && recorded().contains("\"provider\":\"huawei\"")));

        hmsMessagingService(app).onNewToken("hms-token-1");
        assertTrue(runUntil(() -> recorded().contains("\"path\":\"/push/register\"")
                && recorded().contains("{\"token\":\"hms-token-1\",\"senderId\":\"FIREBASE_SENDER_ID\",\"provider\":\"huawei\"}")));
    }

    /** An HMS push with the SDK's marker is shown on the SDK's channel. */
    @Test
    public void hmsSdkPushIsShownOnTheSdksChannel() throws Exception {
        Application app = startOnAHuaweiDevice();
        hmsMessagingService(app).onMessageReceived(new RemoteMessage("hms", Map.of("_nm", SDK_PUSH)));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertTrue(runUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(NotificationHelper.CHANNEL_ID, shown.getChannelId());
        assertEquals("Derbi başlıyor", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    /** As the next process would: no provider registered and no startup initializer run. */
    @After
    public void forgetTheProviderAndTheInitializers() throws Exception {
        new ObsalioTest().forgetTheProvider();
        Field initializers = AppInitializer.class.getDeclaredField("sInstance");
        initializers.setAccessible(true);
        initializers.set(null, null);
    }

    /** HMS Core is installed before the app starts; Robolectric's device has no Play services. */
    private static Application startOnAHuaweiDevice() {
        PackageInfo hmsCore = new PackageInfo();
        hmsCore.packageName = "com.huawei.hwid";
        hmsCore.applicationInfo = new ApplicationInfo();
        hmsCore.applicationInfo.packageName = hmsCore.packageName;
        Context device = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getSystemContext();
        shadowOf(device.getPackageManager()).installPackage(hmsCore);
        return RuntimeEnvironment.getApplication();
    }

    /** HMS Push Kit hands messages and tokens to the service the app declares for its messaging action. */
    @SuppressWarnings("unchecked")
    private static HmsMessageService hmsMessagingService(Application app) throws Exception {
        String name = app.getPackageManager().resolveService(new Intent("com.huawei.push.action.MESSAGING_EVENT")
                .setPackage(app.getPackageName()), 0).serviceInfo.name;
        return Robolectric.setupService((Class<HmsMessageService>) Class.forName(name));
    }
}
