/*
 * Static one-line wrappers around Android platform calls: creating, looking up and configuring
 * notification channels, clipping a canvas, building a time formatter, making a sentinel Instant,
 * and registering broadcast receivers with export flags. None of the methods holds state.
 * NotificationChannel and Canvas.clipOutRect need API 26, and the RECEIVER_EXPORTED and
 * RECEIVER_NOT_EXPORTED flags date from API 33.
 */
package com.cyneria.ligtv.ui.adapter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

public abstract class PlatformUtils {
    public static void disableBadge(NotificationChannel channel) {
        // The badge setting takes effect only if it is set before the channel is created with
        // NotificationManager. After that, the system keeps the channel's original settings.
        channel.setShowBadge(false);
    }

    public static void setChannelSound(NotificationChannel channel, Uri sound) {
        // As with the badge, the sound must be set before the channel is registered. Passing a
        // null Uri gives the channel no sound.
        channel.setSound(sound, null);
    }

    public static NotificationChannel createGoalChannel() {
        return new NotificationChannel("goal", "goal", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * importance is passed through unchanged, so the caller supplies one of the
     * NotificationManager IMPORTANCE_ constants.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    /**
     * Uses the same id that getAvailabilityChannel looks up, so a channel built here and then
     * registered is the one found there.
     */
    public static NotificationChannel createAvailabilityChannel(String channelName) {
        return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void clipOutCanvasRect(Canvas canvas, Rect rect) {
        canvas.clipOutRect(rect);
    }

    public static void doNothing() {
    }

    public static DateTimeFormatter getTimeFormatter() {
        // Formats hours and minutes on a 24-hour clock, so a time of five past two in the
        // afternoon gives 14:05. Formatting an Instant directly needs a zone added with withZone
        // first.
        return DateTimeFormatter.ofPattern("HH:mm");
    }

    public static Instant getInvalidInstant() {
        // Returns the instant one millisecond before the epoch. Each call creates a new object, so
        // compare with equals rather than ==.
        return Instant.ofEpochMilli(-1);
    }

    public static Intent getStickyIntent(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered. The call only returns the current sticky
        // Intent that matches the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // The receiver can get broadcasts from other apps. It stays registered until
        // unregisterReceiver is called with the same instance.
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }
}
