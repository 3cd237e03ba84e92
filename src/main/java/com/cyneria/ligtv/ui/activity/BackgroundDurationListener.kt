package com.cyneria.ligtv.ui.activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads the background restart duration from Firebase Remote Config when the task completes and
 * passes it to the activity.
 */
class BackgroundDurationListener(
    private val activity: MainActivity
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // Falls back to 60 when the task failed or the configured value is not positive.
        val duration = if (task.isSuccessful) {
            FirebaseRemoteConfig.getInstance()
                .getLong("android_background_restart_duration")
        } else {
            60L
        }.takeIf { it > 0 } ?: 60L

        activity.checkBackgroundDuration(duration)
    }
}
