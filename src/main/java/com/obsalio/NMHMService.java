package com.obsalio;

import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class NMHMService extends HmsMessageService {

    private final sf.f_2<j1_2> stateManager = ObsalioKoinJavaComponent.inject(j1_2.class);
    private final sf.f_2<n0_2> pushManager = ObsalioKoinJavaComponent.inject(n0_2.class);
    private final sf.f_2<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);

    @Override
    public void onCreate() {
        super.onCreate();
        // When d2_2.a(this) is true, the service stops at creation. Each callback repeats the same
        // check before doing any work.
        if (d2_2.a(this)) {
            stopSelf();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Null data is logged and dropped before the d2_2 check runs.
        if (message.getData() == null) {
            logger.getValue().d("Received push data is null!");
            return;
        }
        if (d2_2.a(this)) {
            return;
        }
        Bundle data = e2_2.b(message);
        // The push manager receives the application context, not this service instance, along with
        // the sender id and the converted bundle.
        pushManager.getValue().c(getApplicationContext(), message.getFrom(), data);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        if (d2_2.a(this)) {
            return;
        }
        String appId = stateManager.getValue().a();
        pushManager.getValue().d(getBaseContext(), appId, token);
    }
}
