/*
 * Registers the app's notification channels through NotificationManagerCompat. Each channel's
 * visible name is the same as its id.
 */
package com.cyneria.ligtv.utils

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Creates the channels MyFirebaseMessagingService posts on: "goal" (ChannelId "15") and "default".
 */
object NotificationHelper {

    fun goalNotification(context: Context) = createChannel(context, "goal", NotificationManagerCompat.IMPORTANCE_HIGH)

    fun defaultNotification(context: Context) = createChannel(context, "default", NotificationManagerCompat.IMPORTANCE_DEFAULT)

    private fun createChannel(context: Context, id: String, importance: Int) {
        // Registering an existing id again does not reset the user's choices for that channel.
        // Before Android 8.0 the compat call does nothing.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(id, importance).setName(id).build()
        )
    }
}
