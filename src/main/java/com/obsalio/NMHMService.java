package com.obsalio;

import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class NMHMService extends HmsMessageService {

    private final kotlin.Lazy<StateManager> stateManager = ObsalioKoinJavaComponent.inject(StateManager.class);
    private final kotlin.Lazy<PushManager> pushManager = ObsalioKoinJavaComponent.inject(PushManager.class);
    private final kotlin.Lazy<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);

    @Override
    public void onCreate() {
        super.onCreate();
        // With Google Play services available, the service stops at creation. Each callback repeats the same
        // check before doing any work.
        if (NMGmsUtil.isGmsAvailable(this)) {
            stopSelf();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Null data is logged and dropped before the Play services check runs.
        if (message.getData() == null) {
            logger.getValue().d("Received push data is null!");
            return;
        }
        if (NMGmsUtil.isGmsAvailable(this)) {
            return;
        }
        Bundle data = PushObjectParser.bundleOf(message.getDataOfMap());
        // The push manager receives the application context, not this service instance, along with
        // the sender id and the converted bundle.
        pushManager.getValue().onPushReceived(getApplicationContext(), message.getFrom(), data);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        if (NMGmsUtil.isGmsAvailable(this)) {
            return;
        }
        String appId = stateManager.getValue().getSenderId();
        pushManager.getValue().onNewToken(getBaseContext(), appId, token);
    }
}
