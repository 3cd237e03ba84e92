package com.obsalio.nmhms

import android.content.Context
import android.content.Intent
import com.obsalio.HMSInstallReferrer
import com.obsalio.InstallReferrerResult
import com.obsalio.LocationOperationResult
import com.obsalio.NMSDKModule
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioLogger

/**
 * The HMS module's helpers that NMHMSProvider builds and calls (absent from the tree).
 */
class NMAppMem(val context: Context)

/**
 * HMS Location Kit is not in the build: every location operation reports its failure.
 */
class NMLocationHelpers(val context: Context) {

    private val reason = "HMS Location Kit is not available."

    fun handleGeofenceTransition(intent: Intent?, geofences: List<ObsalioGeofence>, logger: ObsalioLogger, result: LocationOperationResult) =
        result.onFailure(reason)

    fun performOperations(context: Context, increased: Boolean, geofences: List<ObsalioGeofence>, logger: ObsalioLogger, result: LocationOperationResult) =
        result.onFailure(reason)

    fun retrieveLastLocationAndSave(result: LocationOperationResult) = result.onFailure(reason)

    fun setActiveGeofenceLimit(limit: Int, logger: ObsalioLogger, result: LocationOperationResult) = result.onFailure(reason)
}

/**
 * The HMS referrer is read, checked against the stored link and click time, sent and broadcast by
 * HMSInstallReferrer itself.
 */
object NMInstallReferrerHelper {
    fun trackInstallReferrer(context: Context, storedReferrer: String?, storedClickTime: String?, result: InstallReferrerResult) {
        HMSInstallReferrer(context, NMSDKModule.getStateManager(), NMSDKModule.getRequestSender(), NMSDKModule.getLogger())
            .trackInstallReferrerEvent()
    }
}
