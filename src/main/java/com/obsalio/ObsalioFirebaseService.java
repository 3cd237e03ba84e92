package com.obsalio;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class ObsalioFirebaseService extends FirebaseMessagingService {

    private final kotlin.Lazy<PushManager> pushManager = ObsalioKoinJavaComponent.inject(PushManager.class);
    private final kotlin.Lazy<StateManager> stateManager = ObsalioKoinJavaComponent.inject(StateManager.class);
    private final kotlin.Lazy<RequestSender> requestSender = ObsalioKoinJavaComponent.inject(RequestSender.class);
    private final kotlin.Lazy<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);

    @Override
    public void onCreate() {
        super.onCreate();
        // Without Google Play services the service stops itself. The callbacks below check it
        // again, since they can still be invoked.
        if (!NMGmsUtil.isGmsAvailable(this)) {
            stopSelf();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Messages whose getData() is null are dropped before any push handling.
        if (message.getData() == null) {
            logger.getValue().d("Received push data is null!");
            return;
        }
        if (!NMGmsUtil.isGmsAvailable(this)) {
            return;
        }
        final Bundle bundle = PushObjectParser.bundleOf(message.getData());
        pushManager.getValue().onPushReceived(getApplicationContext(), message.getFrom(), bundle);
    }

    /**
     * If stateManager's secondary app exposes FirebaseMessaging, the token is fetched from that
     * app and the token passed in is not used. Otherwise the passed token is forwarded. A failed
     * fetch is only reported as a "token" event, with the reason appended when it is non-empty.
     */
    @Override
    public void onNewToken(final String token) {
        super.onNewToken(token);
        if (!NMGmsUtil.isGmsAvailable(this)) {
            return;
        }
        logger.getValue().i("ObsalioFirebaseService - onNewToken");

        // senderId is read before the asynchronous fetch, so the callback reports the value
        // current at this point.
        final String senderId = stateManager.getValue().getSenderId();
        if (null != stateManager.getValue().getSecondaryFirebaseApp()) {
            FirebaseApp secondaryApp = stateManager.getValue().getSecondaryFirebaseApp();
            if (null != secondaryApp.get(FirebaseMessaging.class)) {
                secondaryApp = stateManager.getValue().getSecondaryFirebaseApp();
                secondaryApp.get(FirebaseMessaging.class).getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (task.isSuccessful()) {
                            pushManager.getValue().onNewToken(ObsalioFirebaseService.this.getBaseContext(), senderId, task.getResult());
                        } else {
                            String text = "ObsalioFirebaseService - Retrieve token from secondary firebase app failed!.";
                            if (null != task.getException() && !TextUtils.isEmpty(task.getException().getMessage())) {
                                text += " Reason :: " + task.getException().getMessage();
                            }
                            ObsalioLogEvent event = new ObsalioLogEvent("token", text);
                            requestSender.getValue().sendEvent(event);
                        }
                    }
                });
            } else {
                pushManager.getValue().onNewToken(getBaseContext(), senderId, token);
            }
        } else {
            pushManager.getValue().onNewToken(getBaseContext(), senderId, token);
        }
    }
}
