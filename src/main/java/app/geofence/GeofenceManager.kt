package app.geofence

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.internal.location.zzbe
import com.google.android.gms.internal.location.zzbp
import com.google.android.gms.internal.location.zzbw
import com.google.android.gms.internal.location.zzby
import com.google.android.gms.internal.location.zzbz
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingRequest
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioGeofenceReceiver
import com.obsalio.ObsalioLogger
import com.obsalio.nmfcm.R
import app.core.CallbackAdapter
import app.core.GeofenceFailureListener
import app.core.GeofenceRegistration

/**
 * Keeps the last valid location and one broadcast PendingIntent. Adding and removing geofences
 * both go through that intent, so they act on the same registration.
 */
internal class GeofenceManager(private val context: Context) {

    private var monitoringEnabled = false
    /**
     * Only updateLocation sets this, and only with valid coordinates. While it is null,
     * startMonitoring reads a location before it touches geofences.
     */
    private var lastLocation: Location? = null
    var latitudeLimit = 90
    val apiClient: GoogleApi<Api.ApiOptions.NoOptions>?
    private val preferences = FlagPreferences().apply {
        sharedPreferences = context.getSharedPreferences("nmfcm", Context.MODE_PRIVATE)
    }
    private val geofencePendingIntent: PendingIntent?
    
    init {
        apiClient = zzbp(context, zzbp.zzb, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)
        // A fixed request code and the same Intent resolve to one PendingIntent, and
        // FLAG_UPDATE_CURRENT reuses it. FLAG_IMMUTABLE exists only from API 23, hence the version
        // check.
        geofencePendingIntent = PendingIntent.getBroadcast(
            context,
            313,
            Intent(context, ObsalioGeofenceReceiver::class.java),
            0
                    or (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0)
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
        // This is recomputed on every call. In the background it stays true only while the stored
        // "a1" flag is true, and the call then returns without any location work.
        monitoringEnabled = isForeground || preferences.sharedPreferences.getBoolean("a1", false)

        if (!isForeground) return

        // With no known location, GeofenceRegistration handles the read result. With one, removal
        // starts at once.
        if (lastLocation == null) {
            apiClient?.let {
                // Read the last known location
                val builder = TaskApiCall.builder<Api.AnyClient, Location>()
                builder.a = zzbe.zza
                builder.d = 2414
                val task = apiClient.doRead(builder.build())
                if (task != null) {
                    task.f(GeofenceRegistration(this, locationOperationResult, geofenceList, logger))
                        .d(CallbackAdapter(locationOperationResult, 0))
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
        // Bounds are inclusive: latitude 90.0 passes, 90.1 is rejected. A rejected location leaves
        // lastLocation unchanged and sends no notification.
        if (location == null || location.latitude < -90.0 || location.latitude > 90.0
            || location.longitude < -180.0 || location.longitude > 180.0) {
            return
        }
        this.lastLocation = location
        locationOperationResult.onLocationShouldBeSet(location)
    }

    /**
     * Any code not listed here, success included, yields the unknown-error text.
     */
    fun getErrorMessage(context: Context, errorCode : Int) = when (errorCode) {
        GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> context.getString(R.string.nmfcm_geo_not_available)
        GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> context.getString(R.string.nmfcm_geo_too_many_geofences)
        GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> context.getString(R.string.nmfcm_geo_too_many_pending_intents)
        else -> context.getString(R.string.nmfcm_geo_unknown_error)
    }

    /**
     * Does nothing when the PendingIntent is null. A failed task is passed to
     * GeofenceFailureListener. An exception thrown while building or sending the request is
     * reported through onFailure instead.
     */
    fun addGeofences(
        geofencingRequest: GeofencingRequest,
        isForeground: Boolean,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {
        try {
            val api = zzbz(context, zzbp.zzb, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)
            val pendingIntent = geofencePendingIntent
            if (pendingIntent != null) {
                val request = geofencingRequest.zza(api.contextAttributionTag)
                val builder = TaskApiCall.builder<Api.AnyClient, Void>()
                builder.a = zzbw(request, pendingIntent)
                builder.d = 2424
                api.doWrite(builder.build())
                    .f(androidx.media3.exoplayer.analytics.g(isForeground, logger))
                    .d(GeofenceFailureListener(this, logger, locationOperationResult, 1))
            }
        } catch (e: Exception) {

            // A null message appears as the text "null" before the suffix.
            locationOperationResult.onFailure(e.localizedMessage + ADD_GEOFENCE_EXCEPTION)
        }
    }

    fun removeGeofences(
        geofenceList: List<ObsalioGeofence>,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {
        // When monitoring is disabled, this does nothing and any registered geofences stay in
        // place.
        if (monitoringEnabled) {
            val registration = GeofenceRegistration(this, locationOperationResult, logger, geofenceList)
            try {
                val api = zzbz(context, zzbp.zzb, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)
                val pendingIntent = geofencePendingIntent
                if (pendingIntent != null) {
                    val builder = TaskApiCall.builder<Api.AnyClient, Void>()
                    // The request is keyed only by the shared PendingIntent. geofenceList goes to
                    // the success handler, not into the request.
                    builder.a = zzby(pendingIntent)
                    builder.d = 2425
                    api.doWrite(builder.build())
                        .b(registration)
                        .d(GeofenceFailureListener(this, logger, locationOperationResult, 0))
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
