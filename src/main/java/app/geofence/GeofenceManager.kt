/*
 * Runs geofence monitoring through Google Play location services for one Context. startMonitoring
 * records whether monitoring is enabled. In the foreground it then either hands the last known
 * location to GeofenceRegistration or, with a cached location, goes straight to removeGeofences,
 * whose completion also runs GeofenceRegistration. addGeofences and removeGeofences share one
 * broadcast PendingIntent aimed at ObsalioGeofenceReceiver, so removal clears everything
 * registered through it. Failures reach LocationOperationResult either directly or through
 * GeofenceFailureListener.
 */
package app.geofence

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioGeofenceReceiver
import com.obsalio.ObsalioLogger
import com.obsalio.nmfcm.R
import app.core.GeofenceFailureListener
import app.core.GeofenceRegistration

class GeofenceManager(val context: Context) {

    /**
     * Set by startMonitoring. While it is false, removeGeofences does nothing.
     */
    private var monitoringEnabled = false
    /**
     * Stays null until updateLocation accepts a fix. While it is null, startMonitoring fetches the
     * last known location instead of going to removal.
     */
    var lastLocation: Location? = null
    var activeGeofenceLimit = 90
    val apiClient: FusedLocationProviderClient?
    val preferences = FlagPreferences().apply {
        // Backed by the private "nmfcm" shared preferences, from which startMonitoring reads the
        // "a1" flag.
        prefs = context.getSharedPreferences("nmfcm", Context.MODE_PRIVATE)
    }
    private val geofencePendingIntent: PendingIntent?
    
    init {
        apiClient = LocationServices.getFusedLocationProviderClient(context)
        // A fixed request code and the same Intent resolve to one PendingIntent, and
        // FLAG_UPDATE_CURRENT reuses it. From API 31 the intent must be mutable so that location
        // services can add the transition to it.
        geofencePendingIntent = PendingIntent.getBroadcast(
            context,
            313,
            Intent(context, ObsalioGeofenceReceiver::class.java),
            0
                    or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
                    or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun startMonitoring(
        context : Context,
        isForeground: Boolean,
        geofenceList: List<ObsalioGeofence>,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {
        // Assigned before the foreground check, so a background call with the stored flag unset
        // still switches removal off for later calls.
        monitoringEnabled = isForeground || preferences.prefs.getBoolean("a1", false)

        if (!isForeground) return

        if (lastLocation == null) {
            // If apiClient is null, the location request is skipped and no result callback fires.
            apiClient?.let {
                // Read the last known location
                it.lastLocation
                    .addOnSuccessListener(GeofenceRegistration(geofenceList, this, logger, locationOperationResult))
                    .addOnFailureListener { exc ->
                        locationOperationResult.onFailure("Last location cannot be retrieved. Reason :: " + exc.localizedMessage)
                    }
            }
        } else {
            removeGeofences(geofenceList, logger, locationOperationResult)
        }
    }

    internal fun updateLocation(
        location: Location?,
        locationOperationResult: LocationOperationResult
    ) {
        // Null or out-of-range coordinates are dropped without a callback. A latitude of 91.0
        // leaves lastLocation unchanged and skips onLocationShouldBeSet.
        if (location == null || location.latitude < -90.0 || location.latitude > 90.0
            || location.longitude < -180.0 || location.longitude > 180.0) {
            return
        }
        this.lastLocation = location
        locationOperationResult.onLocationShouldBeSet(location)
    }

    /**
     * Any code other than the three listed maps to the generic unknown-error string.
     */
    fun getErrorMessage(context: Context, errorCode : Int) = when (errorCode) {
        GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> context.getString(R.string.nmfcm_geo_not_available)
        GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> context.getString(R.string.nmfcm_geo_too_many_geofences)
        GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> context.getString(R.string.nmfcm_geo_too_many_pending_intents)
        else -> context.getString(R.string.nmfcm_geo_unknown_error)
    }

    fun addGeofences(
        geofencingRequest: GeofencingRequest,
        isForeground: Boolean,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {
        // Only exceptions thrown while getting the client or starting the call land in the catch,
        // and asynchronous failures go to GeofenceFailureListener. A null localizedMessage becomes
        // the text "null" in the reported message.
        try {
            val api = LocationServices.getGeofencingClient(context)
            val pendingIntent = geofencePendingIntent
            // With no PendingIntent, nothing is added and no callback fires.
            if (pendingIntent != null) {
                api.addGeofences(geofencingRequest, pendingIntent)
                    .addOnSuccessListener {
                        logger.i(if (isForeground) "Controller region was added." else "Geofences were added.")
                    }
                    .addOnFailureListener(GeofenceFailureListener(this, logger, locationOperationResult, 1))
            }
        } catch (e: Exception) {

            locationOperationResult.onFailure(e.localizedMessage + ADD_GEOFENCE_EXCEPTION)
        }
    }

    fun removeGeofences(
        geofenceList: List<ObsalioGeofence>,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {
        if (monitoringEnabled) {
            // addOnCompleteListener runs registration after both successful and failed removal, so
            // on failure the failure listener runs as well.
            val registration = GeofenceRegistration(geofenceList, this, logger, locationOperationResult)
            try {
                val api = LocationServices.getGeofencingClient(context)
                val pendingIntent = geofencePendingIntent
                if (pendingIntent != null) {
                    api.removeGeofences(pendingIntent)
                        .addOnCompleteListener(registration)
                        .addOnFailureListener(GeofenceFailureListener(this, logger, locationOperationResult, 0))
                }
            } catch (e: Exception) {
                locationOperationResult.onFailure(e.localizedMessage + REMOVE_GEOFENCE_EXCEPTION)
            }
        }
    }

    companion object {
        private val ADD_GEOFENCE_EXCEPTION = "Geofence monitoring cannot be started.\n" +
                "Add Geofence exception was caught. "
        private val REMOVE_GEOFENCE_EXCEPTION = "Geofence monitoring cannot be removed. \n" +
                "Geofence removing was failed. "
    }
}
