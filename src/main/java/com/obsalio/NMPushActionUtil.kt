/*
 * Handles push-related intents by their action string: opening a notification, clicking one of its
 * buttons, registering a token, or opening a carousel item. The open-type branches follow the same
 * path. They parse the extras into a push object and record its ids on the push manager's state
 * manager. Then they send an open event, perform the chosen action and clear the notification or
 * pending image fetches. Each branch ends by calling the optional callbacks from Obsalio. Those
 * callbacks run after the manager block even when parsing failed, so they can receive a null push
 * object.
 */
package com.obsalio

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.obsalio.callbacks.NMPushActionCallbacks

object NMPushActionUtil {
    private val pushManager = NMSDKModule.getPushManager()
    private val logger = NMSDKModule.getLogger()
    /**
     * Called from ObsalioActivityPushDoNothing on an IO coroutine. It returns early only when the
     * intent has no extras, and unknown actions are just logged.
     */
    fun executePush(context: Context, intent: Intent) {
        logger.i("Push message will be prepared for execution!")

        // Read on every call, so callbacks set on Obsalio after startup are still used.
        val callback: NMPushActionCallbacks? = Obsalio.nmPushActionCallbacks

        val action = intent.action

        var extras = intent.extras
        //Extras null check
        if (extras == null) {
            logger.e(action + "Push couldn't be executed because of the empty bundle - OnReceive!! :: ")
            return
        }

        // Bundle.getInt returns 0 when the key is missing, so the cancel and remove calls below
        // would then target id 0.
        val notificationId: Int = extras.getInt("key.notification.id")

        when (action) {
            "com.obsalio.push.intent.OPEN" -> {

                val pushObject: ObsalioPushObject? = PushObjectParser.parse(extras)

                pushManager.apply {
                    // return@apply leaves only the apply block, so onPushOpen at the end still
                    // runs, with a null push object.
                    if (pushObject == null) {
                        return@apply
                    }

                    stateManager
                        .updatePushIdAndPushInstanceId(pushObject.pushId, pushObject.pushInstanceId)

                    val stateIdentifiers = stateManager.identifiers
                    val imageFetcher = imageFetcher
                    val requestSender = requestSender
                    val actionManager = actionManager

                    // This branch runs when no user id is known. If the SDK has already started,
                    // nothing is sent or performed here.
                    if (stateIdentifiers == null || TextUtils.isEmpty(stateIdentifiers.userId)) {
                        if (stateManager.isSDKStarted) {
                            return@apply
                        }
                        // The action manager decides whether this push action can be handled
                        // without bringing the app forward. Otherwise the app is opened and the
                        // event is not sent from this branch.
                        if (actionManager.shouldHandleNotificationInBackground(pushObject.pushAction)) {
                            requestSender.sendEvent(
                                EventPushOpen(pushObject.pushId, pushObject.pushInstanceId))
                            actionManager.performAction(context, pushObject.pushAction)
                            imageFetcher.cancelFetches()
                        } else {
                            actionManager.openApp(context)
                        }

                        // Leaving here skips the delayed reset below, which runs only when a user
                        // id exists.
                        return@apply
                    } else {
                        requestSender.sendEvent(
                            EventPushOpen(pushObject.pushId, pushObject.pushInstanceId))
                        actionManager.performAction(context, pushObject.pushAction)
                        imageFetcher.cancelFetches()
                    }

                    // Clears the waiting push object after a delay of 1000, once the open has been
                    // sent.
                    stateManager.setWaitingPushObjectDelayed(null, 1000)
                }
                callback?.onPushOpen(context, extras, pushObject)
            }
            "com.obsalio.push.intent.BUTTON" -> {

                var pushObject = PushObjectParser.parse(extras)

                var nmInteractiveAction: ObsalioInteractiveAction? = null
                if (pushObject != null) {
                    // The clicked button's index picks its interactive action. Its customJson and
                    // id are copied onto the push object so that onPushButtonClicked sees which
                    // button was used.
                    nmInteractiveAction = pushObject.interactiveActions[extras.getInt("key.clicked.button.index")]
                    pushObject.customJson = nmInteractiveAction!!.customJson
                    pushObject.actionId = nmInteractiveAction.id
                }

                pushManager.apply {
                    // Both guards end only the apply block, so the button callback below still
                    // runs when parsing failed.
                    nmInteractiveAction ?: return@apply
                    pushObject ?: return@apply
                    // The notification is cancelled through the system service. It is then also
                    // removed from the SDK's own active-notification tracking further down.
                    val manager: NotificationManager? = context.getSystemService(
                        Context.NOTIFICATION_SERVICE) as NotificationManager?
                    manager?.cancel(notificationId)

                    stateManager
                        .updatePushIdAndPushInstanceId(pushObject.pushId, pushObject.pushInstanceId)

                    // Unlike a plain open, this event carries the button id.
                    val open = EventPushOpen(
                        pushObject.pushId,
                        pushObject.pushInstanceId,
                        nmInteractiveAction.id
                    )
                    requestSender.sendEvent(open)
                    // Performs the button's own action, not the push's main action.
                    actionManager.performAction(context, nmInteractiveAction.action)
                    notificationHelper.getNotificationManager()
                        .removeActiveNotification(notificationId)
                    logger.d("Send push opened event for action button click.")
                }

                callback?.onPushButtonClicked(context, extras, pushObject)
            }
            "com.obsalio.push.intent.REGISTER" -> {
                // Forwards the sender id and token as read from the extras. Either may be null if
                // its key is absent.
                callback?.onPushRegister(context, extras.getString("key.sender.id"), extras.getString("key.token"))
            }
            "com.obsalio.push.intent.carousel.OPEN" ->{
                val pushObject: ObsalioPushObject? = PushObjectParser.parse(extras)
                // The index of the tapped carousel item. It defaults to 0 when the key is missing.
                val selectedCarouselIndex: Int = extras.getInt(NMCarouselManager.KEY_CAROUSEL_PUSH_START_INDEX)

                pushManager.apply {
                    if (pushObject == null) {
                        return@apply
                    }

                    val manager: NotificationManager? = context.getSystemService(
                        Context.NOTIFICATION_SERVICE) as NotificationManager?
                    manager?.cancel(notificationId)

                    stateManager
                            .updatePushIdAndPushInstanceId(pushObject.pushId, pushObject.pushInstanceId)

                    // Selects the tapped item. Its id goes into the open event and its action is
                    // performed instead of the push's main action.
                    val carouselObject = pushObject.pushStyle.carouselObjects[selectedCarouselIndex]

                    val imageFetcher = imageFetcher
                    val requestSender = requestSender
                    val actionManager = actionManager

                    requestSender.sendEvent(
                            EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, carouselObject.id))
                    actionManager.performAction(context, carouselObject.action)
                    imageFetcher.cancelFetches()

                    notificationHelper.getNotificationManager()
                            .removeActiveNotification(notificationId)
                    logger.d("Send carousel push opened event.")
                }
                callback?.onPushOpen(context, extras, pushObject)
                // The selection callback fires only when the push object and its carousel list
                // exist, and always after onPushOpen.
                pushObject?.pushStyle?.carouselObjects?.let { carouselObjectList ->
                    callback?.onCarouselObjectSelected(context, extras, pushObject,
                            selectedCarouselIndex,
                            carouselObjectList[selectedCarouselIndex])
                }
            }
            else -> {
                logger.d("Unknown action has been received!")
            }
        }
    }
}
