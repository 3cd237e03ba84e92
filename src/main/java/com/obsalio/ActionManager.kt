package com.obsalio

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Runs push actions: a deeplink into the app, a web URL, or opening the app.
 */
class ActionManager {

    /**
     * A URL or no action needs no app screen; deeplinks and opening the app do.
     */
    fun shouldHandleNotificationInBackground(action: ObsalioPushAction?): Boolean =
        action?.type == ObsalioPushAction.TYPE_URL || action?.type == ObsalioPushAction.TYPE_NONE

    fun performAction(context: Context, action: ObsalioPushAction?) {
        when (action?.type) {
            ObsalioPushAction.TYPE_DEEPLINK ->
                start(context, Intent(Intent.ACTION_VIEW, Uri.parse(action.deeplink)).setPackage(context.packageName))
            ObsalioPushAction.TYPE_URL -> start(context, Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            ObsalioPushAction.TYPE_NONE -> {}
            else -> openApp(context)
        }
    }

    fun openApp(context: Context) {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { start(context, it) }
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            NMSDKModule.getLogger().e("Push action could not be performed.", e)
        }
    }
}
