/*
 * Reports a failed geofence request both to the logger and to the caller's
 * LocationOperationResult. Kind 0 words its messages for removing monitoring, and every other kind
 * words them for adding fences. Each branch starts from the unknown-error string and replaces it
 * only for an ApiException.
 */
package app.core

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioLogger
import com.obsalio.nmfcm.R

import app.geofence.GeofenceManager

class GeofenceFailureListener(val geofenceManager: GeofenceManager, val obsalioLogger: ObsalioLogger, val locationResult: LocationOperationResult, val kind: Int) : OnFailureListener {
    override fun onFailure(exc: Exception) {
        when (kind) {
            0 -> {
                // Only an ApiException replaces the default text, with what getErrorMessage
                // returns for its status code. That text, or the default, is appended to the
                // failure passed to the caller, while the log gets either that text or the whole
                // exception.
                var errorMessage: String = geofenceManager.context.getString(R.string.nmfcm_geo_unknown_error)
                if (exc is ApiException) {
                    errorMessage = geofenceManager.getErrorMessage(geofenceManager.context, exc.statusCode)
                    obsalioLogger.e("Geofence monitoring cannot be removed. \n" + errorMessage)
                } else {
                    obsalioLogger.e("Geofence monitoring cannot be removed. \n" + exc)
                }
                locationResult.onFailure("Geofence removing was failed. " + errorMessage)
            }
            else -> {
                // Adding follows the same default-then-ApiException rule as removal, and only the
                // prefixes differ.
                var errorMessage: String = geofenceManager.context.getString(R.string.nmfcm_geo_unknown_error)
                if (exc is ApiException) {
                    errorMessage = geofenceManager.getErrorMessage(geofenceManager.context, exc.statusCode)
                    obsalioLogger.e("Geofences could not be added. Check for background permissions.\n" + errorMessage)
                } else {
                    // For errors that are not API errors, only the localized message is logged
                    // here, where the removal branch logs the whole exception. A missing message
                    // is printed as null.
                    obsalioLogger.e("Geofences could not be added. \n " + exc.localizedMessage)
                }
                locationResult.onFailure("Add Geofence failure. " + errorMessage)
            }
        }
    }
}
