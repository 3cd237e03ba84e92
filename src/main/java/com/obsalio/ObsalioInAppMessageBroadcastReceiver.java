/*
 * Receives in-app message broadcasts, maps the intent action to one of three callbacks and hands
 * each the message parsed from JSON in the extras. Subclasses override the empty callbacks to
 * react to a message being shown, opened or dismissed. Intents with no extras or an empty action
 * return early, and any RuntimeException or Error raised while parsing or inside a callback is
 * caught and logged.
 */
package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class ObsalioInAppMessageBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_INAPP_MESSAGE_SHOWN = "com.obsalio.inapp.intent.SHOWN";
    public static final String ACTION_INAPP_MESSAGE_OPENED = "com.obsalio.inapp.intent.OPENED";
    public static final String ACTION_INAPP_MESSAGE_DISMISSED = "com.obsalio.inapp.intent.DISMISSED";
    public static final String IN_APP_MESSAGE_KEY = "inappmsgkey";

    @SuppressWarnings("WeakerAccess")
    private final kotlin.Lazy<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        // Both checks must come before the switch below, since action.hashCode() needs a non-null
        // action and each branch reads the message from the bundle.
        if (bundle == null || TextUtils.isEmpty(action)) {
            logger.getValue().d("Bundle can not be null for InApp Message Broadcast Receiver!");
            return;
        }
        try {
            int actionIndex = -1;
            // A case applies only when the action's hash matches the case label and the exact
            // string then matches the constant; otherwise actionIndex stays -1 and the default
            // branch logs the action as unknown.
            switch (action.hashCode()) {
                case 142387963:
                    if (action.equals(ACTION_INAPP_MESSAGE_SHOWN)) {
                        actionIndex = 0;
                    }
                    break;
                case 11624351:
                    if (action.equals(ACTION_INAPP_MESSAGE_OPENED)) {
                        actionIndex = 1;
                    }
                    break;
                case 1311792531:
                    if (action.equals(ACTION_INAPP_MESSAGE_DISMISSED)) {
                        actionIndex = 2;
                    }
                    break;
            }
            switch (actionIndex) {
                case 0:
                    onInAppMessageShown(context, GsonUtil.create()
                            .fromJson(bundle.getString(IN_APP_MESSAGE_KEY), ObsalioInAppMessage.class));
                    break;
                case 1:
                    onInAppMessageOpen(context, GsonUtil.create()
                            .fromJson(bundle.getString(IN_APP_MESSAGE_KEY), ObsalioInAppMessage.class));
                    break;
                case 2:
                    onInAppMessageDismissed(context, GsonUtil.create()
                            .fromJson(bundle.getString(IN_APP_MESSAGE_KEY), ObsalioInAppMessage.class));
                    break;
                default:
                    logger.getValue().d("Unknown action for InApp Message Broadcast Receiver has been received!");
                    break;
            }
        } catch (Error | RuntimeException e) {
            logger.getValue().d("GSON.fromJson() error occured!! Reason :: Android OS.");
        }
    }


    public void onInAppMessageShown(Context context, ObsalioInAppMessage message) {
        // Meant to be overridden by subclasses
    }

    public void onInAppMessageOpen(Context context, ObsalioInAppMessage message) {
        // Meant to be overridden by subclasses
    }

    public void onInAppMessageDismissed(Context context, ObsalioInAppMessage message) {
        // Meant to be overridden by subclasses
    }
}
