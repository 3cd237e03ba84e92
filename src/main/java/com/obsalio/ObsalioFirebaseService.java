package com.obsalio;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class ObsalioFirebaseService extends FirebaseMessagingService {

    private final sf.f_2<n0_2> pushManager = ObsalioKoinJavaComponent.inject(n0_2.class);
    private final sf.f_2<j1_2> stateManager = ObsalioKoinJavaComponent.inject(j1_2.class);
    private final sf.f_2<p0_2> requestSender = ObsalioKoinJavaComponent.inject(p0_2.class);
    private final sf.f_2<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);

    @Override
    public void onCreate() {
        super.onCreate();
        // When d2_2.a(this) is false the service stops itself. The callbacks below check it again,
        // since they can still be invoked.
        if (!d2_2.a(this)) {
            stopSelf();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Messages whose C0() is null are dropped before any push handling.
        if (message.C0() == null) {
            logger.getValue().d("Received push data is null!");
            return;
        }
        if (!d2_2.a(this)) {
            return;
        }
        final Bundle bundle = e2_2.a(message);
        pushManager.getValue().c(getApplicationContext(), message.b.getString("from"), bundle);
    }

    /**
     * If stateManager's secondary app l exposes FirebaseMessaging, the token is fetched from that
     * app and the token passed in is not used. Otherwise the passed token is forwarded. A failed
     * fetch is only reported as a "token" event, with the reason appended when it is non-empty.
     */
    @Override
    public void onNewToken(final String token) {
        super.onNewToken(token);
        if (!d2_2.a(this)) {
            return;
        }
        logger.getValue().i("ObsalioFirebaseService - onNewToken");

        // senderId is read before the asynchronous fetch, so the callback reports the value
        // current at this point.
        final String senderId = stateManager.getValue().a();
        if (null != stateManager.getValue().l) {
            zb.c_2 secondaryApp = stateManager.getValue().l;
            // secondaryApp.a() is called before every access to its d.
            secondaryApp.a();
            if (null != secondaryApp.d.a(FirebaseMessaging.class)) {
                secondaryApp = stateManager.getValue().l;
                secondaryApp.a();
                secondaryApp.d.a(FirebaseMessaging.class).b().c(new x9.d_2<String>() {
                    @Override
                    public void a(x9.i_2<String> task) {
                        if (task.p()) {
                            pushManager.getValue().d(ObsalioFirebaseService.this.getBaseContext(), senderId, task.l());
                        } else {
                            String text = "ObsalioFirebaseService - Retrieve token from secondary firebase app failed!.";
                            if (null != task.k() && !TextUtils.isEmpty(task.k().getMessage())) {
                                text += " Reason :: " + task.k().getMessage();
                            }
                            ObsalioLogEvent event = new ObsalioLogEvent("token", text);
                            requestSender.getValue().c(event);
                        }
                    }
                });
            } else {
                pushManager.getValue().d(getBaseContext(), senderId, token);
            }
        } else {
            pushManager.getValue().d(getBaseContext(), senderId, token);
        }
    }
}
