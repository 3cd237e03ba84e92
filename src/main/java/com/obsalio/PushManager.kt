package com.obsalio

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Receives SDK pushes and push tokens from the messaging services and hands them on.
 */
class PushManager {

    val actionManager: ActionManager by lazy { ObsalioKoin.get(ActionManager::class.java) }
    val stateManager: StateManager by lazy { NMSDKModule.getStateManager() }
    val requestSender: RequestSender by lazy { NMSDKModule.getRequestSender() }
    val imageFetcher: ImageFetcher by lazy { ObsalioKoin.get(ImageFetcher::class.java) }
    val notificationHelper: NotificationHelper by lazy { ObsalioKoin.get(NotificationHelper::class.java) }
    val logger: ObsalioLogger by lazy { NMSDKModule.getLogger() }

    @Volatile
    private var registeredToken: String? = null

    /**
     * Shows the push and sends RECEIVE to the app's push broadcast receiver.
     */
    fun onPushReceived(context: Context, from: String?, data: Bundle) {
        val pushObject = PushObjectParser.parse(data)
        if (pushObject == null) {
            logger.e("Push from $from cannot be shown. Reason :: no push object in the data.")
            return
        }
        val notificationId = notificationHelper.show(pushObject, data)
        context.sendBroadcast(Intent(ObsalioPushBroadcastReceiver.ACTION_PUSH_RECEIVE)
            .setPackage(context.packageName)
            .putExtras(data)
            .putExtra(NotificationHelper.KEY_NOTIFICATION_ID, notificationId))
        logger.d("Push ${pushObject.pushId} was shown.")
    }

    /**
     * The token is kept; it is registered with the SDK server once per process after init, and
     * REGISTER is sent to the app's push broadcast receiver.
     */
    fun onNewToken(context: Context, senderId: String?, token: String) {
        stateManager.keyValueStore.put(KEY_PUSH_TOKEN, token)
        if (!stateManager.isSDKStarted || token == registeredToken) return
        registeredToken = token
        requestSender.networkManager.sendRequest(
            RequestRegisterToken(token, senderId, Obsalio.nmProviderComponent?.provider), { _, error ->
                error?.let { logger.e("Push token could not be registered.", it) }
            }, false)
        context.sendBroadcast(Intent(ObsalioPushBroadcastReceiver.ACTION_PUSH_REGISTER)
            .setPackage(context.packageName)
            .putExtra("key.sender.id", senderId)
            .putExtra("key.token", token))
    }

    companion object {
        const val KEY_PUSH_TOKEN = "pt"
    }
}
