/*
 * Starts the SDK through AndroidX App Startup. create makes sure WorkManager exists, sets up the
 * module graph, then registers the lifecycle manager for activity callbacks. initializeComponents
 * lets callers trigger the same initializer by hand, and App Startup runs it only once per
 * process.
 */
package com.obsalio

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl

internal class NMInitializer : Initializer<Unit> {

    companion object {
        @JvmStatic
        fun initializeComponents(context: Context) {
            AppInitializer.getInstance(context).initializeComponent(NMInitializer::class.java)
        }
    }

    private fun initLifeCycleObservers(context: Context) {
        val lifecycleManager = NMSDKModule.getLifeCycleManager()

        // Lifecycle callbacks must be registered on the main thread
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleManager)
        } else {
            // Off the main thread the registration is posted, so it happens after create returns,
            // and activities started before it runs are not reported.
            Handler(context.mainLooper).post {
                (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleManager)
            }
        }

        Log.i("NMInitializer", "ObsalioCore was initialized.")

    }

    override fun create(context: Context) {
        try {
            // getInstance throws when WorkManager has not been set up, which sends control to the
            // default initialization.
            WorkManagerImpl.getInstance(context)
        } catch (e: Exception) {
            // WorkManager is not initialized yet, initialize it with a default configuration
            WorkManagerImpl.initialize(
                context, Configuration.Builder()
                    .build()
            )
        }

        // The module graph is set up first; the lifecycle manager is fetched from NMSDKModule
        // afterwards.
        NMMainModule.initializeDI(context.applicationContext)
        initLifeCycleObservers(context)
    }

    /**
     * No other initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
