/*
 * Connects Huawei Mobile Services to Obsalio's NMProviderComponent contract. It covers the
 * advertising ID, parsing HMS push messages into Bundles, fetching the push token and install
 * referrer tracking, and it forwards every geofence and location call to one NMLocationHelpers
 * built from the constructor context. Results are returned through callback objects, each given
 * either a value or an error string, never by return values. Token and referrer work is launched
 * in coroutines, so those callbacks fire on a background worker thread and not on the caller's
 * thread.
 */
package com.obsalio.nmhms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.huawei.hms.push.RemoteMessage
import com.obsalio.AdIdResult
import com.obsalio.InstallReferrerResult
import com.obsalio.LocationOperationResult
import com.obsalio.NMProviderComponent
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioLogger
import com.obsalio.RemoteMessageResult
import com.obsalio.TokenResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NMHMSProvider(context: Context) : NMProviderComponent {

    companion object {
        const val KEY_PUSH_DATA = "_nm"
        lateinit var appMemory: NMAppMem

        /**
         * The first call creates the shared NMAppMem from the given context. Later calls return
         * that same instance and ignore the context they pass.
         */
        fun getAppMemory(context: Context): NMAppMem {
            if (!::appMemory.isInitialized) appMemory = NMAppMem(context)
            return appMemory
        }
    }

    var context: Context
    /**
     * This helper is bound to the constructor context even when a location method receives another
     * context argument.
     */
    private val locationHelper: NMLocationHelpers

    override val provider get() = "huawei"
    override val marketUrl get() = "appmarket://details?id="
    override val mainServiceVersionNr get() = 60400303

    init {
        this.context = context
        locationHelper = NMLocationHelpers(context)
    }

    @SuppressWarnings("DEPRECATION")
    private fun getBundleFromRemoteMessage(message: RemoteMessage): Bundle {
        val bundle = Bundle()
        for (key in message.dataOfMap.keys) {
            val value = message.dataOfMap[key]
            bundle.putString(key, value)
        }
        return bundle
    }

    /**
     * There are four outcomes: an available, unrestricted ID gives (id, null); limit ad tracking
     * gives (null, "…Limit Ad Tracking is enabled."); no provider gives (null, "…not available.");
     * any exception gives (null, "…Error :: " + its message).
     */
    override fun getAdId(context: Context, result: AdIdResult) {

        try {
            if (AdvertisingIdClient.isAdvertisingIdAvailable(context)) {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                var adId: String? = null
                var error: String? = null
                if (!adInfo.isLimitAdTrackingEnabled) {
                    adId = adInfo.id
                } else
                    error = "AdId cannot be retrieved! Reason :: Limit Ad Tracking is enabled."
                result.onAdIdReceived(adId, error)

            } else {
                val error = "AdId cannot be retrieved! Reason :: Advertising provider is not available."
                result.onAdIdReceived(null, error)
            }

        } catch (e: Exception) {
            val error = "AdId cannot be retrieved! Error :: " + e.message
            result.onAdIdReceived(null, error)
        }
    }

    override fun getBundleFromRemoteMsg(pushData: Any?, result: RemoteMessageResult) {

        var bundle: Bundle? = null
        var from: String? = null
        var error: String? = null

        // A payload of any other type, including null, skips parsing and yields (null, null,
        // "Remote message does not belong to HMS.").
        if (pushData is RemoteMessage) {

            val remoteMessage: RemoteMessage? = pushData
            if (remoteMessage?.data == null) {
                error = "Received push data is null!"
            } else {

                bundle = getBundleFromRemoteMessage(remoteMessage)
                from = remoteMessage.from
            }

        } else error = "Remote message does not belong to HMS."

        // The parse result is reported in a single call at the end, with the sender and bundle
        // left null whenever the error string is set.
        result.onRemoteMessageParsed(from, bundle, error)
    }

    override fun getDeviceToken(senderId: String, result: TokenResult) {

        // getToken is a blocking call, so it runs in a coroutine. The dispatcher passed to launch
        // overrides the scope's IO dispatcher, so the block runs on Dispatchers.Default.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.Default) {
            try {
                val token = HmsInstanceId.getInstance(context).getToken(senderId, "HCM")
                // A null token is reported as an error, never as a successful empty result.
                if (token != null)
                    result.onTokenReceived(token, null)
                else result.onTokenReceived(null, "Received HMS token was null")
            } catch (e: Exception) {
                result.onTokenReceived(null, "Cannot retrieve HMS token. Reason :: " + e.localizedMessage)
            }
        }

    }

    override fun handleGeofenceTransition(intent: Intent?, geofences: List<ObsalioGeofence>, logger: ObsalioLogger, locationOperationResult: LocationOperationResult) {
        locationHelper.handleGeofenceTransition(intent, geofences, logger, locationOperationResult)
    }

    /**
     * Only HMS messages whose data holds KEY_PUSH_DATA count as Obsalio pushes.
     */
    override fun isObsalioRemoteMsg(pushData: Any?) =
            pushData is RemoteMessage && pushData.dataOfMap.containsKey(KEY_PUSH_DATA)

    override fun performLocationOperations(context: Context, increased: Boolean, configGeofenceList: List<ObsalioGeofence>, logger: ObsalioLogger, locationOperationResult: LocationOperationResult) {
        locationHelper.performOperations(context, increased, configGeofenceList, logger, locationOperationResult)
    }

    /**
     * HMS has no in-app review here, so this only logs and never calls the activity.
     */
    override fun requestInAppReview(activity: Activity, logger: ObsalioLogger) {
        logger.i("InApp Review not supported with Huawei Devices.")
    }

    override fun retrieveLastLocationAndSave(locationOperationResult: LocationOperationResult) {
        locationHelper.retrieveLastLocationAndSave(locationOperationResult)
    }

    override fun setActiveGeofenceLimit(limit: Int, logger: ObsalioLogger, locationOperationResult: LocationOperationResult) {
        locationHelper.setActiveGeofenceLimit(limit, logger, locationOperationResult)
    }

    override fun trackInstallReferrer(context: Context, appId: String?, appKey: String?, result: InstallReferrerResult) {
        // Runs the referrer lookup off the caller's thread in the same way as getDeviceToken, so
        // the result callback fires from that coroutine.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.Default) {
            NMInstallReferrerHelper.trackInstallReferrer(context, appId, appKey, result)
        }
    }
}
