package com.obsalio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Target of the geofence PendingIntent: hands each transition to the provider.
 */
class ObsalioGeofenceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        Obsalio.nmProviderComponent?.handleGeofenceTransition(intent,
            NMSDKModule.getStateManager().getAppConfig().geofences ?: emptyList(),
            NMSDKModule.getLogger(), ObsalioKoin.get(NMLocationManager::class.java))
    }
}
