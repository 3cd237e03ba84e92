/*
 * A one-shot LocationCallback that unregisters itself on its first result and passes that location
 * to GeofenceManager.updateLocation, which caches it only when its coordinates are valid.
 */
package app.geofence

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.obsalio.LocationOperationResult

internal class LastLocationCallback(
    private val manager: GeofenceManager,
    private val locationOperationResult: LocationOperationResult
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // One-shot callback: unregister it before handling the result
        manager.apiClient?.removeLocationUpdates(this)
        manager.updateLocation(locationResult.lastLocation, locationOperationResult)
    }
}
