/*
 * Defines the contract between the SDK core and a platform provider. Each request is answered
 * asynchronously through a single-method callback that carries a value, an error string, or both
 * as nullables. Location and geofence work reports back through LocationOperationResult, which
 * NMLocationManager implements. ObsalioGeofence describes one configured fence.
 */
package com.obsalio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle

/**
 * Platform part of the SDK (Google or Huawei services), registered through
 * Obsalio.registerProviderComponent.
 */
interface NMProviderComponent {
    val provider: String
    val marketUrl: String
    val mainServiceVersionNr: Int

    fun getAdId(context: Context, result: AdIdResult)
    fun getBundleFromRemoteMsg(remoteMsg: Any?, result: RemoteMessageResult)
    fun getDeviceToken(senderId: String, result: TokenResult)
    fun handleGeofenceTransition(intent: Intent?, configGeofenceList: List<ObsalioGeofence>, logger: ObsalioLogger, locationOperationResult: LocationOperationResult)
    fun isObsalioRemoteMsg(remoteMsg: Any?): Boolean
    fun performLocationOperations(context: Context, locationModelChanged: Boolean, configGeofenceList: List<ObsalioGeofence>, logger: ObsalioLogger, locationOperationResult: LocationOperationResult)
    fun requestInAppReview(activity: Activity, logger: ObsalioLogger)
    fun retrieveLastLocationAndSave(locationOperationResult: LocationOperationResult)
    fun setActiveGeofenceLimit(geofenceLimit: Int, logger: ObsalioLogger, locationOperationResult: LocationOperationResult)
    /**
     * NMInstallReferrer passes the last reported link and click time here. It treats a null params
     * map as failure and logs the error.
     */
    fun trackInstallReferrer(context: Context, storedReferrer: String?, storedClickTime: String?, callback: InstallReferrerResult)
}

/**
 * Because these are fun interfaces, Kotlin callers can pass lambdas; the value and the error
 * arrive together in one call.
 */
fun interface AdIdResult {
    fun onAdIdReceived(adId: String?, error: String?)
}

fun interface RemoteMessageResult {
    fun onRemoteMessageParsed(from: String?, bundle: Bundle?, error: String?)
}

fun interface TokenResult {
    fun onTokenReceived(token: String?, error: String?)
}

fun interface InstallReferrerResult {
    /**
     * Values may be null; NMInstallReferrer reads installTime, clickTime, referrerLink and the
     * campaign keys from this map.
     */
    fun onInstallReferrerReceived(params: HashMap<String, String?>?, error: String?)
}

interface LocationOperationResult {
    fun onFailure(message: String)
    fun onFailure(message: String, report: Boolean)
    fun onLocationShouldBeSet(location: Location)
    fun prepareLocationEvent(location: Location?)
    fun prepareGeofenceEvent(requestId: String, eventType: GeofenceEventType)
}

enum class GeofenceEventType {
    ENTER, EXIT
}

/**
 * One fence as given to the provider: a centre point and a radius, identified by id.
 */
class ObsalioGeofence(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Float
)
