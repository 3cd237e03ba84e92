/*
 * Jetpack App Startup initializer that registers a Google provider component with Obsalio at app
 * start, after NMInitializer has run. create delegates to createComponent, which checks Google
 * Play services and then either registers the component with a logging callback or logs why it
 * skipped registration.
 */
package com.obsalio.nmfcm

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import app.geofence.GeofenceManager
import app.geofence.GoogleProviderComponent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.obsalio.NMInitializer
import com.obsalio.Obsalio
import com.obsalio.callbacks.NMProviderRegistrationCallback

class NMFCMProviderInitializer: Initializer<Unit> {

    private fun isGmsAvailable(context: Context?): Boolean {
        return context?.let {
            // Play services count as available only when they report SUCCESS against the minimum
            // version code of the linked library; a null context counts as unavailable.
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS
        } ?: false
    }

    override fun create(context: Context) {
        createComponent(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // App Startup runs each listed initializer before this one.
        return mutableListOf(NMInitializer::class.java)
    }

    /**
     * Register related NMProvider component to Obsalio.
     * @param context context of the module
     */
    fun createComponent(context: Context) {
        if (isGmsAvailable(context)) {
            Obsalio.registerProviderComponent(GoogleProviderComponent().apply {
                // The context and a new GeofenceManager are set on the component before it is
                // handed to registerProviderComponent.
                this.context = context
                this.geofenceManager = GeofenceManager(context)
            },
                ProviderRegistrationCallback()
            )
        } else {
            Log.i("NMProvider", "Obsalio FCM Component was NOT initialized. Reason :: GooglePlayServices are not available on device.")
        }
    }

    /**
     * Each outcome is only logged, at info level, under the tag NMProvider.
     */
    class ProviderRegistrationCallback : NMProviderRegistrationCallback {
        override fun onSuccess() {
            Log.i("NMProvider", "Obsalio FCM Component was initialized.")
        }

        override fun onSuccessBySwitch() {
            Log.i("NMProvider", "Obsalio FCM Component was reselected as NMProvider.")
        }

        override fun onFailure(error: String?) {
            Log.i("NMProvider", "Obsalio FCM Component was NOT initialized. Reason :: $error")
        }
    }
}
