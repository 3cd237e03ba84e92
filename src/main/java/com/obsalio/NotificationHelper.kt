/*
 * Builds and posts an SDK push notification on the "obsalio" channel, with PendingIntents for
 * open, dismiss, each button and carousel stepping, and records its id in NMNotificationManager.
 * show returns the id, which PushManager adds to the RECEIVE broadcast. When the push has a media
 * URL, the notification is posted once without the image and again once the fetched bitmap
 * arrives.
 */
package com.obsalio

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Shows SDK pushes. A click opens ObsalioActivityPushDoNothing with the OPEN (or BUTTON / carousel
 * OPEN) action; removing the notification sends DISMISS to the push broadcast receiver. Every
 * intent carries the push data and the notification id.
 */
class NotificationHelper(private val context: Context) {

    private val notificationManager = NMNotificationManager(context)

    fun getNotificationManager() = notificationManager

    /**
     * notificationId 0 picks a new id; a carousel step passes the id of the shown notification.
     */
    fun show(pushObject: ObsalioPushObject, data: Bundle, notificationId: Int = 0): Int {
        // The time is masked to its low 31 bits, so a new id is never negative.
        val id = if (notificationId != 0) notificationId else (System.currentTimeMillis() and 0x7fffffff).toInt()
        // The caller's bundle is copied, so adding the id leaves it unchanged.
        val extras = Bundle(data).apply { putInt(KEY_NOTIFICATION_ID, id) }
        // Creating a channel that already exists is allowed and does not reset its importance, so
        // this runs on every show.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Obsalio").build())
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(pushObject.title)
            .setContentText(pushObject.text)
            .setAutoCancel(true)
            .setContentIntent(activityIntent(ObsalioPushBroadcastReceiver.ACTION_PUSH_OPEN, extras, id))
            .setDeleteIntent(PendingIntent.getBroadcast(context, id,
                Intent(ObsalioPushBroadcastReceiver.ACTION_PUSH_DISMISS).setPackage(context.packageName).putExtras(extras), FLAGS))

        // All buttons share one action, so each needs its own request code (id + index + 1); with
        // FLAG_UPDATE_CURRENT a shared code would give every button the last button's index.
        pushObject.interactiveActions.forEachIndexed { index, action ->
            builder.addAction(0, action.title,
                activityIntent(ObsalioPushBroadcastReceiver.ACTION_PUSH_BUTTON_CLICKED,
                    Bundle(extras).apply { putInt(KEY_CLICKED_BUTTON_INDEX, index) }, id + index + 1))
        }

        val carousel = pushObject.pushStyle.carouselObjects
        if (carousel.isNotEmpty()) {
            // A missing start index reads as 0, and an out-of-range one is clamped to the list.
            val index = extras.getInt(NMCarouselManager.KEY_CAROUSEL_PUSH_START_INDEX).coerceIn(0, carousel.size - 1)
            builder.setContentText(carousel[index].title)
                .setContentIntent(activityIntent(ObsalioPushBroadcastReceiver.ACTION_CAROUSEL_PUSH_OPEN, extras, id))
            // Prev and next carry the wrapped index: with 3 objects, prev from 0 gives 2 and next
            // from 2 gives 0.
            for ((action, step) in listOf(ObsalioPushBroadcastReceiver.ACTION_CAROUSEL_PUSH_PREV to -1,
                ObsalioPushBroadcastReceiver.ACTION_CAROUSEL_PUSH_NEXT to 1)) {
                val stepExtras = Bundle(extras).apply {
                    putInt(NMCarouselManager.KEY_CAROUSEL_PUSH_START_INDEX, (index + step + carousel.size) % carousel.size)
                }
                builder.addAction(0, if (step < 0) "<" else ">", PendingIntent.getBroadcast(context, id + step,
                    Intent(action).setPackage(context.packageName).putExtras(stepExtras), FLAGS))
            }
        }

        notificationManager.notify(id, builder)
        // Posting again under the same id replaces the shown notification with one that has the
        // image.
        pushObject.mediaUrl?.let { url ->
            NMSDKModule.getPushManager().imageFetcher.fetch(url) { bitmap ->
                notificationManager.notify(id, builder.setLargeIcon(bitmap))
            }
        }
        return id
    }

    private fun activityIntent(action: String, extras: Bundle, requestCode: Int): PendingIntent =
        PendingIntent.getActivity(context, requestCode,
            ObsalioActivityPushDoNothing.newIntent(context).setAction(action).putExtras(extras), FLAGS)

    /**
     * Keeps the ids of the SDK notifications on screen.
     */
    class NMNotificationManager(private val context: Context) {

        // HashSet is not thread-safe; both methods lock the NMNotificationManager instance.
        private val activeNotifications = HashSet<Int>()

        @Synchronized
        fun notify(id: Int, builder: NotificationCompat.Builder) {
            NotificationManagerCompat.from(context).notify(id, builder.build())
            activeNotifications.add(id)
        }

        @Synchronized
        fun removeActiveNotification(id: Int) {
            activeNotifications.remove(id)
            NotificationManagerCompat.from(context).cancel(id)
        }
    }

    companion object {
        const val CHANNEL_ID = "obsalio"
        const val KEY_NOTIFICATION_ID = "key.notification.id"
        const val KEY_CLICKED_BUTTON_INDEX = "key.clicked.button.index"
        /**
         * Immutable PendingIntents whose extras are replaced when one with the same request code
         * and intent is made again.
         */
        private const val FLAGS = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    }
}
