/*
 * A one-shot LocationCallback that unregisters itself on the first result. It caches the fix
 * through GeofenceManager.updateLocation, forwards it to prepareLocationEvent and then refreshes
 * geofences through removeGeofences.
 */
package app.geofence

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioLogger

internal class GeofenceUpdateCallback(
    private val manager: GeofenceManager,
    private val locationOperationResult: LocationOperationResult,
    private val logger: ObsalioLogger,
    private val geofenceList: List<ObsalioGeofence>
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // One-shot callback: unregister it before handling the result
        manager.apiClient?.removeLocationUpdates(this)
        manager.updateLocation(locationResult.lastLocation, locationOperationResult)
        // This call receives the raw location even when updateLocation rejected it as null or out
        // of range.
        locationOperationResult.prepareLocationEvent(locationResult.lastLocation)
        manager.removeGeofences(geofenceList, logger, locationOperationResult)
    }
}
