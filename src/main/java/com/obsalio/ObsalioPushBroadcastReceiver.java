/*
 * Handles push broadcasts by their action: receipt, open, token registration, dismissal,
 * action-button clicks and carousel navigation or opening. For the open, dismiss, button and
 * carousel-open actions, it first parses the push from the extras. When the push is non-null, it
 * reports an event through the injected PushManager, records the push IDs in its StateManager and
 * runs the push's action. After that work, each of these actions, like receipt and registration,
 * calls an empty hook that subclasses override. Carousel navigation only rebuilds the carousel and
 * calls no hook.
 */
package com.obsalio;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class ObsalioPushBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_RECEIVE = "com.obsalio.push.intent.RECEIVE";
    public static final String ACTION_PUSH_OPEN = "com.obsalio.push.intent.OPEN";
    public static final String ACTION_PUSH_REGISTER = "com.obsalio.push.intent.REGISTER";
    public static final String ACTION_PUSH_DISMISS = "com.obsalio.push.intent.DISMISS";
    public static final String ACTION_PUSH_BUTTON_CLICKED = "com.obsalio.push.intent.BUTTON";

    // Carousel Push
    public static final String ACTION_CAROUSEL_PUSH_ITEM = "com.obsalio.push.intent.carousel.ITEM";
    public static final String ACTION_CAROUSEL_PUSH_NEXT = "com.obsalio.push.intent.carousel.NEXT";
    public static final String ACTION_CAROUSEL_PUSH_PREV = "com.obsalio.push.intent.carousel.PREV";
    public static final String ACTION_CAROUSEL_PUSH_OPEN = "com.obsalio.push.intent.carousel.OPEN";

    private final kotlin.Lazy<PushManager> pushManager = ObsalioKoinJavaComponent.inject(PushManager.class);
    private final kotlin.Lazy<NMCarouselManager> carouselManager = ObsalioKoinJavaComponent.inject(NMCarouselManager.class);
    private final kotlin.Lazy<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            logger.getValue().e("Bundle was null!! - OnReceive!!");
            return;
        }
        // Bundle.getInt returns 0 when the key is absent, so a push without an id key is treated
        // as notification 0 in every branch that uses it.
        int notificationId = bundle.getInt("key.notification.id");
        switch (action) {
            case ACTION_PUSH_RECEIVE:
                onPushReceive(context, bundle, PushObjectParser.parse(bundle));
                break;
            case ACTION_PUSH_OPEN:
                ObsalioPushObject pushObject = PushObjectParser.parse(bundle);
                PushManager manager = pushManager.getValue();
                if (pushObject != null) {
                    // The push IDs are stored before the event is sent or deferred, so state
                    // reflects this push even while the open event waits for a user id.
                    manager.getStateManager().updatePushIdAndPushInstanceId(pushObject.getPushId(), pushObject.getPushInstanceId());
                    // Without a session the open event is kept until one is available
                    if (TextUtils.isEmpty(manager.getStateManager().getIdentifiers().getUserId())) {
                        manager.getStateManager().setPendingPushOpenEvent(new EventPushOpen(pushObject.getPushId(), pushObject.getPushInstanceId()));
                    } else {
                        manager.getRequestSender().sendEvent(new EventPushOpen(pushObject.getPushId(), pushObject.getPushInstanceId()));
                    }
                    manager.getActionManager().performAction(context, pushObject.getPushAction());
                    pushObject.getPushId();
                    manager.getImageFetcher().cancelFetches();
                    manager.getLogger().d("Send push opened event.");
                }
                // The hook runs even when parsing gave null, so overrides must handle a null
                // pushObject.
                onPushOpen(context, bundle, pushObject);
                break;
            case ACTION_PUSH_REGISTER:
                // Registration does no work here; the sender id and token extras go straight to
                // the hook and may be null if absent.
                onPushRegister(context, bundle.getString("key.sender.id"), bundle.getString("key.token"));
                break;
            case ACTION_PUSH_DISMISS:
                pushObject = PushObjectParser.parse(bundle);
                manager = pushManager.getValue();
                if (pushObject != null) {
                    // Dismissal sends only the push id, not the instance id, and leaves the state
                    // manager's push IDs unchanged.
                    manager.getRequestSender().sendEvent(new EventPushDismiss(pushObject.getPushId()));
                    pushObject.getPushId();
                    manager.getImageFetcher().cancelFetches();
                    manager.getNotificationHelper().getNotificationManager().removeActiveNotification(notificationId);
                    manager.getLogger().d("Send push dismissed event.");
                }
                onPushDismiss(context, bundle, pushObject);
                break;
            case ACTION_PUSH_BUTTON_CLICKED:
                pushObject = PushObjectParser.parse(bundle);
                ObsalioInteractiveAction interactiveAction = null;
                if (null != pushObject) {
                    // The clicked index defaults to 0 when the extra is absent and must lie within
                    // the interactive action list. For example, index 1 picks the second button,
                    // whose custom JSON and id then replace those on the push object seen by the
                    // hook.
                    interactiveAction = pushObject.getInteractiveActions()
                            .get(bundle.getInt("key.clicked.button.index"));
                    pushObject.setCustomJson(interactiveAction.getCustomJson());
                    pushObject.setActionId(interactiveAction.getId());
                }
                manager = pushManager.getValue();
                if (pushObject != null) {
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        // The button click removes the shown notification itself, then broadcasts
                        // CLOSE_SYSTEM_DIALOGS so the notification shade closes before the action
                        // runs.
                        notificationManager.cancel(notificationId);
                    }
                    context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                    manager.getStateManager().updatePushIdAndPushInstanceId(pushObject.getPushId(), pushObject.getPushInstanceId());
                    // Unlike a plain open, this event carries the button id and is sent at once,
                    // without the user-id check that defers plain open events.
                    manager.getRequestSender().sendEvent(new EventPushOpen(pushObject.getPushId(), pushObject.getPushInstanceId(),
                            interactiveAction.getId()));
                    manager.getActionManager().performAction(context, interactiveAction.getAction());
                    manager.getNotificationHelper().getNotificationManager().removeActiveNotification(notificationId);
                    manager.getLogger().d("Send push opened event for action button click.");
                }
                onPushButtonClicked(context, bundle, pushObject);
                break;
            // Item, next and prev all fall through to the same rebuild from the extras; the
            // carousel manager reads the navigation details from the bundle.
            case ACTION_CAROUSEL_PUSH_ITEM:
            case ACTION_CAROUSEL_PUSH_NEXT:
            case ACTION_CAROUSEL_PUSH_PREV:
                carouselManager.getValue().build(bundle);
                break;
            case ACTION_CAROUSEL_PUSH_OPEN:
                pushObject = PushObjectParser.parse(bundle);
                // The key name comes from NMCarouselManager so both sides agree on it; when the
                // extra is absent the index is 0, selecting the first carousel item.
                int startIndex = bundle.getInt(NMCarouselManager.getKEY_CAROUSEL_PUSH_START_INDEX());
                manager = pushManager.getValue();
                if (pushObject != null) {
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        notificationManager.cancel(notificationId);
                    }
                    context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                    manager.getStateManager().updatePushIdAndPushInstanceId(pushObject.getPushId(), pushObject.getPushInstanceId());
                    // The carousel item at startIndex, not the push itself, supplies the id sent
                    // with the open event and the action performed. For example, startIndex 2
                    // reports and runs the third item.
                    ObsalioCarouselObject carouselObject = pushObject.getPushStyle()
                            .getCarouselObjects().get(startIndex);
                    manager.getRequestSender().sendEvent(new EventPushOpen(pushObject.getPushId(), pushObject.getPushInstanceId(),
                            carouselObject.getId()));
                    manager.getActionManager().performAction(context, carouselObject.getAction());
                    pushObject.getPushId();
                    manager.getImageFetcher().cancelFetches();
                    manager.getNotificationHelper().getNotificationManager().removeActiveNotification(notificationId);
                    manager.getLogger().d("Send carousel push opened event.");
                }
                // Carousel opens reuse onPushOpen, so overrides cannot tell them from plain opens
                // except through the bundle.
                onPushOpen(context, bundle, pushObject);
                break;
            default:
                logger.getValue().d("Unknown action has been received!");
                break;
        }
    }

    /**
     * Called after receipt with the push parsed from the extras; no event is sent for receipt
     * here.
     */
    public void onPushReceive(Context context, Bundle bundle, ObsalioPushObject pushObject) {
        // Meant to be overridden by subclasses
    }

    /**
     * Called for plain and carousel opens, after any event and action handling.
     */
    public void onPushOpen(Context context, Bundle bundle, ObsalioPushObject pushObject) {
        // Meant to be overridden by subclasses
    }

    public void onPushRegister(Context context, String senderId, String token) {
        // Meant to be overridden by subclasses
    }

    /**
     * Called after the dismiss event is sent, with the parsed push or null.
     */
    public void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject pushObject) {
        // Meant to be overridden by subclasses
    }

    /**
     * Called with the push whose custom JSON and action id were replaced by the clicked button's.
     */
    public void onPushButtonClicked(Context context, Bundle bundle, ObsalioPushObject pushObject) {
        // Meant to be overridden by subclasses
    }
}
