/*
 * Acts as two callbacks over one fixed list of geofences, sharing the manager's lastLocation as
 * state. When given a location, onSuccess passes it to the manager, reports it and asks the
 * manager to remove the listed geofences; without one, it requests high-accuracy updates handled
 * by a GeofenceUpdateCallback over the same list. onComplete sorts the list, keeps at most
 * activeGeofenceLimit entries and registers them with the manager. When it truncates, it also
 * registers one extra exit region centred on the device.
 */
package app.core

import android.location.Location
import android.os.Looper
import app.geofence.GeofenceManager
import app.geofence.GeofenceUpdateCallback
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioLogger
import java.util.ArrayList
import java.util.Collections
import kotlin.math.abs

/**
 * @constructor Create geofence operation with given [geofences], [manager] and [logger].
 */
class GeofenceRegistration(
    private val geofences: List<ObsalioGeofence>,
    private val manager: GeofenceManager,
    private val logger: ObsalioLogger,
    private val locationResult: LocationOperationResult
) : OnCompleteListener<Void>, OnSuccessListener<Location> {

    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) {
            return
        }
        // This is the constructor list itself, so the sort below reorders it in place and the
        // caller's list must allow that.
        var selectedGeofences = geofences
        if (selectedGeofences.isEmpty()) {
            return
        }
        val location = manager.lastLocation
        // With no location the list keeps its given order and a failure is reported, but the
        // method still goes on to register the leading entries.
        if (location == null) {
            locationResult.onFailure("Geofence regions cannot be sorted because location is not known!", false)

        } else {
            // The truncation below keeps the leading entries, so this ordering decides which
            // regions survive.
            Collections.sort(selectedGeofences, GeofenceDistanceComparator(manager))
        }
        // The controller region is only built when the list exceeds the active geofence limit.
        if (selectedGeofences.size > manager.activeGeofenceLimit) {
            // The total is read before subList shrinks the list, so the log shows the full count.
            val geofencesTotal = selectedGeofences.size
            logger.i("Select nearest ${manager.activeGeofenceLimit} regions among total $geofencesTotal regions.")

            // subList is a view, not a copy; for example 120 regions with a limit of 100 keeps
            // indices 0 to 99.
            selectedGeofences = selectedGeofences.subList(0, manager.activeGeofenceLimit)
            val request = if (manager.lastLocation == null) {
                locationResult.onFailure("Controller region cannot be created because location is not known!", false)
                null
            } else {
                // Float.MIN_VALUE is the smallest positive float, not a negative one, so the
                // radius stays positive even when every distance is 0.
                var radius = Float.MIN_VALUE
                for (geofence in selectedGeofences) {
                    val center = Location("")
                    geofence.let {
                        center.latitude = it.latitude
                        center.longitude = it.longitude
                    }
                    // For example, a centre 500 m away with a 200 m radius gives 300, and a centre
                    // 100 m away with a 200 m radius gives 100; the largest value wins.
                    val distance = abs(manager.lastLocation!!.distanceTo(center) - geofence.radius)
                    if (distance > radius) {
                        radius = distance
                    }
                }
                // Controller region around the current location, reaching as far as the farthest selected region
                com.google.android.gms.location.Geofence.Builder()
                    .setRequestId("netmeraGeofenceRequestId313")
                    .setCircularRegion(manager.lastLocation!!.latitude, manager.lastLocation!!.longitude, radius)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build().let {
                        // Built as its own request so it is sent with the flag true, apart from
                        // the regular regions sent with false.
                        GeofencingRequest.Builder()
                            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                            .addGeofence(it)
                            .build()
                    }
            }
            // The flag is written only when the list was truncated: true if the controller region
            // was requested, false if it could not be built.
            val data = manager.preferences
            if (request != null) {
                manager.addGeofences(request, true, logger, locationResult)
                data.setFlag(true)
            } else {
                data.setFlag(false)
            }
        }
        val geofenceList = ArrayList<Geofence>()
        for (obsalioGeofence in selectedGeofences) {
            // Regions with zero or negative radius are skipped; if all are skipped, nothing is
            // registered.
            if (obsalioGeofence.radius <= 0) continue

            // Each region fires on exit and on dwell, where dwell needs 20000 ms inside the
            // region; notification responsiveness is also 20000 ms.
            val geofence = Geofence.Builder()
                .setRequestId(obsalioGeofence.id)
                .setCircularRegion(obsalioGeofence.latitude, obsalioGeofence.longitude, obsalioGeofence.radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(
                    com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT
                            or com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_DWELL
                )
                .setLoiteringDelay(20000)
                .setNotificationResponsiveness(20000)
                .build()
            geofenceList.add(geofence)
        }
        // The list is empty when every selected region had a non-positive radius.
        if (geofenceList.size != 0) {
            val request = GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                .addGeofences(geofenceList)
                .build()
            manager.addGeofences(request, false, logger, locationResult)
        }
    }

    override fun onSuccess(location: Location?) {
        if (location != null) {
            // lastLocation is read only after updateLocation, so the event uses whatever the
            // manager holds after the update.
            manager.updateLocation(location, locationResult)
            locationResult.prepareLocationEvent(manager.lastLocation)
            manager.removeGeofences(geofences, logger, locationResult)
        } else {
            // Updates are asked for every 10000 ms and accepted as often as every 2000 ms.
            val request = LocationRequest.create().apply {
                interval = 10000L
                fastestInterval = 2000L
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            // With no Looper on this thread, or a null apiClient, nothing is requested and no
            // failure is reported.
            Looper.myLooper()?.also {
                // The callback gets the same geofences list, so the work continues once a location
                // arrives.
                manager.apiClient?.requestLocationUpdates(
                    request,
                    GeofenceUpdateCallback(manager, locationResult, logger, geofences),
                    it
                )
            }
        }
    }
}
