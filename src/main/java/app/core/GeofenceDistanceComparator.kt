/*
 * Orders geofences by how far the last known location lies from each fence's edge, measured as the
 * absolute difference between the distance to the centre and the radius. For example, a point 130
 * m from the centre of a 100 m fence and a point 70 m from the centre of another 100 m fence both
 * score 30 and compare equal.
 */
package app.core

import android.location.Location

import com.obsalio.ObsalioGeofence

import java.util.Comparator

import app.geofence.GeofenceManager

class GeofenceDistanceComparator(val geofenceManager: GeofenceManager) : Comparator<Any?> {
    override fun compare(geofence: Any?, geofence2: Any?): Int {
        val obsalioGeofence = geofence as ObsalioGeofence
        val obsalioGeofence2 = geofence2 as ObsalioGeofence
        val location1 = Location("")
        location1.latitude = obsalioGeofence.latitude
        location1.longitude = obsalioGeofence.longitude
        val location2 = Location("")
        location2.latitude = obsalioGeofence2.latitude
        location2.longitude = obsalioGeofence2.longitude
        // lastLocation must be set before sorting, because a null value throws on every
        // comparison.
        val distance1 = Math.abs(geofenceManager.lastLocation!!.distanceTo(location1) - obsalioGeofence.radius)
        val distance2 = Math.abs(geofenceManager.lastLocation!!.distanceTo(location2) - obsalioGeofence2.radius)
        return if (distance1 > distance2) {
            1
        } else if (distance1 < distance2) {
            -1
        } else {
            0
        }
    }
}
