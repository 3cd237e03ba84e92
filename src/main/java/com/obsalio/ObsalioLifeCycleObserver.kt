/*
 * Tracks the resumed activity in the state manager, setting it on resume and clearing it on pause;
 * all other lifecycle events are ignored.
 */
package com.obsalio

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the resumed activity in the state manager, for features that need one.
 */
class ObsalioLifeCycleObserver : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        NMSDKModule.getStateManager().currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        val stateManager = NMSDKModule.getStateManager()
        // Clears only when the paused activity is the one stored, so a later-resumed activity is
        // not lost to a late pause.
        if (stateManager.currentActivity === activity) stateManager.currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
