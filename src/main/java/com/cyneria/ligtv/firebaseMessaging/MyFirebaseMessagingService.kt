/*
 * Turns incoming push messages into system notifications and reports refreshed push tokens.
 * Messages the Obsalio SDK recognizes go to that SDK; all others pass to sendNotification. It
 * needs a numeric NotificationType, gathers title, text, channel and image from the notification
 * payload or the data map, and posts a notification that opens MainActivity with the message
 * extras. onNewToken posts the token through PushUseCase on a background coroutine, records a
 * success date in AppPreferencesGateway, and stores the token. Hilt fills the two injected fields
 * when the service is created, before its callbacks run.
 */
package com.cyneria.ligtv.firebaseMessaging

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.ui.activity.MainActivity
import com.cyneria.ligtv.usecase.PushUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var appPreferencesGateway: AppPreferencesGateway

    @Inject
    lateinit var pushUseCase: PushUseCase

    private fun sendNotification(remoteMessage: RemoteMessage) {
        val dataMap = remoteMessage.data
        // A missing or non-numeric NotificationType becomes -1 and no notification is posted; for
        // example "4" goes on, while "abc" stops here.
        val notificationType =
            dataMap["NotificationType"]?.toIntOrNull() ?: -1
        if (notificationType == -1) {
            return
        }
        val options = PushNotificationType.values()
        val type = options.find { it.id == notificationType }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = remoteMessage.notification
        // Each field prefers the notification payload and falls back to the data map. A missing
        // title or channel becomes empty, while a missing summary stays null.
        val title = notification?.title ?: dataMap["Title"] ?: ""
        val summary = notification?.body ?: dataMap["Summary"]
        // contentInfo şu an kullanılmıyor
        val contentInfo = dataMap["ContentInfo"]
        val channelId = notification?.channelId ?: dataMap["ChannelId"] ?: ""
        val imageUrl = notification?.imageUrl?.toString() ?: dataMap["ImageUrl"] ?: ""

        val tickerText = "beIN SPORTS TR: $title"

        val intent = Intent(this, MainActivity::class.java)
        // Copies the message's extras onto the launch intent, so MainActivity receives them when
        // the notification is tapped.
        val extras = remoteMessage.toIntent().extras
        if (extras != null) {
            intent.putExtras(extras)
        }
        // A random request code keeps each notification's PendingIntent distinct. Android matches
        // PendingIntents by request code and intent but not by extras, so a fixed code would
        // return an earlier one carrying its old extras.
        val requestCode = Random.nextInt()
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Only channel id "15" selects the "goal" channel; any other value, including empty, uses
        // "default".
        val notificationChannel = when (channelId) {
            "15" -> "goal"
            else -> "default"
        }
        val builder = NotificationCompat.Builder(this, notificationChannel).apply {
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            setWhen(System.currentTimeMillis())
            setSmallIcon(R.drawable.obsalio_icon)
            setTicker(tickerText)
            setContentTitle(title)
            setContentText(summary)
        }
        try {
            // get() blocks until the bitmap loads, which is allowed because onMessageReceived runs
            // off the main thread. A failed or empty image URL throws, is caught below, and the
            // notification is still posted without a large icon.
            val target = Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .submit()
            builder.setLargeIcon(target.get())
            // Releases the request once its bitmap has been handed to the builder.
            Glide.with(this).clear(target)
        } catch (e: Exception) {
            Log.i("Glide", "Glide Error")
        }
        // The current time truncated to an Int is the notification id, so notifications posted in
        // different milliseconds get different ids and do not replace one another.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Obsalio messages are handled by its SDK; only other messages build a notification here.
        if (Obsalio.isObsalioRemoteMessage(remoteMessage)){
            Obsalio.onObsalioPushMessageReceived(remoteMessage)
        } else {
            sendNotification(remoteMessage)
        }

    }

    override fun onNewToken(token: String) {
        // Reuses the stored unique id, or generates one when none exists yet.
        val uniqueId =
            appPreferencesGateway.getUniqueId() ?: appPreferencesGateway.generateUniqueId()
        // The post runs in the background; the token is stored and handed to Obsalio without
        // waiting for its result.
        GlobalScope.launch(Dispatchers.IO) {
            when (pushUseCase.postToken(token, uniqueId)) {
                is DataHolder.Success -> {
                    appPreferencesGateway.setPushTokenLastSuccessDate(Calendar.getInstance().time)
                }
                else -> {
                    // Any non-success result records a date three days before now instead of the
                    // current time.
                    val threeDaysAgo = Calendar.getInstance()
                    threeDaysAgo.add(Calendar.DATE, -3)
                    appPreferencesGateway.setPushTokenLastSuccessDate(threeDaysAgo.time)
                }
            }
        }
        appPreferencesGateway.setPushToken(token)
        Obsalio.onObsalioNewToken(token)
    }
}
