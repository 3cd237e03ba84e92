/*
 * Reports whether the user currently allows this app's notifications.
 */
package com.obsalio

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NMPermissionUtil {

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
