/*
 * Implements the provider on Google services: it fetches the advertising ID, parses FCM push
 * messages, gets a Firebase messaging token, drives geofencing through a shared GeofenceManager,
 * starts the Play in-app review flow and reads the install referrer. Each method returns its
 * result through the callback object passed to it, not through a return value. The lateinit
 * context and geofenceManager properties must be set before getDeviceToken and the location
 * methods run, or Kotlin throws on access. getAdId and trackInstallReferrer each launch a
 * coroutine in a newly created scope.
 */
package app.geofence

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import app.core.InAppReviewCallbacks
import app.core.TokenResultCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.LocationRequest
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.obsalio.AdIdResult
import com.obsalio.GeofenceEventType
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

class GoogleProviderComponent : NMProviderComponent {

    lateinit var context: Context

    lateinit var geofenceManager: GeofenceManager

    /**
     * getAdvertisingIdInfo is a blocking call, so it runs on Dispatchers.Default rather than on
     * the caller's thread.
     */
    override fun getAdId(context: Context, result: AdIdResult) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)

                // Limit Ad Tracking takes precedence over any ID value. An ID equal to the fixed
                // literal is reported as missing, with a permission hint, and every other ID is
                // passed on.
                when {
                    adInfo.isLimitAdTrackingEnabled -> result.onAdIdReceived(null, "AdId cannot be retrieved! Reason :: Limit Ad Tracking is enabled.")
                    adInfo.id != "00000000-0000-0000-0000-000000000000" -> result.onAdIdReceived(adInfo.id, null)
                    else -> result.onAdIdReceived(null, "AdId cannot be retrieved! Reason :: Check if 'com.google.android.gms.permission.AD_ID' permission exists!")
                }
            } catch (e: Exception) {
                result.onAdIdReceived(null, "AdId cannot be retrieved! Error :: ${e.message}")
            }
        }
    }

    override val provider: String
        get() = "google"

    override val marketUrl: String
        get() = "https://play.google.com/store/apps/details?id="

    override val mainServiceVersionNr: Int
        get() = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE

    /**
     * Only an FCM RemoteMessage whose data map contains the "_nm" key counts. Any other object,
     * including null, yields false.
     */
    override fun isObsalioRemoteMsg(remoteMsg: Any?): Boolean {
        if (remoteMsg !is RemoteMessage)
            return false

        return remoteMsg.data.containsKey("_nm")
    }


    /**
     * Copies every data entry into a Bundle as strings and reports it with the sender ID. A
     * non-RemoteMessage input, or null data, is reported as an error with a null sender and a null
     * bundle.
     */
    override fun getBundleFromRemoteMsg(remoteMsg: Any?, result: RemoteMessageResult) {
        if (remoteMsg is RemoteMessage) {
            if (remoteMsg.data == null) {
                result.onRemoteMessageParsed(null, null, "Received push data is null!")
                return
            }

            val remoteMessageBundle = Bundle().apply {
                remoteMsg.data.keys.forEach { key ->
                    putString(key, remoteMsg.data[key])
                }
            }

            result.onRemoteMessageParsed(remoteMsg.senderId, remoteMessageBundle, null)
        } else {
            result.onRemoteMessageParsed(null, null, "Remote message does not belong to FCM.")
        }
    }

    /**
     * Makes sure a default FirebaseApp exists, then prefers a secondary app named by the optional
     * string resource "secondaryFirebaseAppName".
     */
    override fun getDeviceToken(senderId: String, result: TokenResult) {
        val firebaseApps = FirebaseApp.getApps(context)

        if (firebaseApps.isEmpty()) FirebaseApp.initializeApp(context)

        var firebaseApp: FirebaseApp? = null

        var secondaryAppName: String? = null
        val nameIdentifier =
            context.resources.getIdentifier("secondaryFirebaseAppName", "string", context.packageName)

        if (nameIdentifier != 0)
            secondaryAppName = context.resources.getString(nameIdentifier)

        // Without that resource, or when its value is empty, firebaseApp stays null and the
        // default messaging instance is used.
        if (!TextUtils.isEmpty(secondaryAppName))
            firebaseApp = FirebaseApp.getInstance(secondaryAppName!!)


        // TokenResultCallback gets 1 when falling back to the default FirebaseMessaging instance
        // and 0 when the secondary app's own messaging component is used.
        when {
            firebaseApp == null || firebaseApp.get(FirebaseMessaging::class.java) == null -> {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenResultCallback(result, 1))
            }
            else -> {
                firebaseApp.get(FirebaseMessaging::class.java)
                    .token
                    .addOnCompleteListener(TokenResultCallback(result, 0))
            }
        }
    }

    /**
     * Passes on the context argument, not the context property.
     */
    override fun performLocationOperations(
        context: Context,
        locationModelChanged: Boolean,
        configGeofenceList: List<ObsalioGeofence>,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {
        geofenceManager.startMonitoring(
            context,
            locationModelChanged,
            configGeofenceList,
            logger,
            locationOperationResult
        )
    }

    /**
     * Updates are delivered on the calling thread's Looper, so a caller without one returns
     * silently. A null apiClient also requests nothing. LastLocationCallback receives the
     * locations.
     */
    override fun retrieveLastLocationAndSave(locationOperationResult: LocationOperationResult) {
        val locationRequest = LocationRequest.create().apply { priority = LocationRequest.PRIORITY_HIGH_ACCURACY }
        val myLooper = Looper.myLooper() ?: return

        geofenceManager.apiClient?.requestLocationUpdates(
            locationRequest,
            LastLocationCallback(geofenceManager, locationOperationResult),
            myLooper
        )
    }

    override fun setActiveGeofenceLimit(
        geofenceLimit: Int,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {
        // The range is inclusive: 1 and 95 are stored, while 0 or 96 only log and keep the
        // previous limit.
        if (geofenceLimit < 1 || geofenceLimit > 95) {
            logger.i("Geofence active limit must be between 1 and 95")
            return
        }

        geofenceManager.activeGeofenceLimit = geofenceLimit
    }

    override fun handleGeofenceTransition(
        intent: Intent?,
        configGeofenceList: List<ObsalioGeofence>,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {
        // A null intent, or one that yields no event, fails with the extra false argument. Later
        // failures use the single-argument form.
        val geofencingEvent = intent?.let { GeofencingEvent.fromIntent(it) }

        if (geofencingEvent == null) {
            locationOperationResult.onFailure("Cannot handle geofence event", false)
            return
        }

        val errorCode = geofencingEvent.errorCode
        // Any error code other than -1 stops here, before the location is saved or any event is
        // sent.
        if (errorCode != -1) {
            locationOperationResult.onFailure("Geofence transition failure! :: $errorCode")
            return
        }

        val geofenceList = geofencingEvent.triggeringGeofences
        if (geofenceList.isNullOrEmpty()) {
            locationOperationResult.onFailure("Geofence transition failure! Reason: No matching geofence!")
            return
        }

        // The triggering location is saved before events are prepared, for every transition type
        // that reaches this point.
        geofenceManager.updateLocation(geofencingEvent.triggeringLocation, locationOperationResult)

        // Only dwell and exit transitions produce events. Any other transition type only updates
        // the location.
        when (geofencingEvent.geofenceTransition) {
            // Dwell transitions are reported as ENTER events.
            Geofence.GEOFENCE_TRANSITION_DWELL -> {
                for (geofence in geofenceList) {
                    logger.i("Send geofence ENTER event for id = ${geofence.requestId}")
                    locationOperationResult.prepareGeofenceEvent(
                        geofence.requestId,
                        GeofenceEventType.ENTER
                    )
                }
            }

            Geofence.GEOFENCE_TRANSITION_EXIT -> {

                // An exit from the geofence with the controller request ID sends no EXIT event.
                // Instead it sets this flag, so monitoring restarts once after all other exits are
                // sent, even if the list contains that ID more than once.
                var controllerExit = false

                for (geofence in geofenceList) {
                    if (TextUtils.equals(
                            geofence.requestId,
                            "netmeraGeofenceRequestId313"
                        )
                    ) {
                        logger.i("Exited controller region. Restarting geofence monitoring!")
                        controllerExit = true
                    } else {
                        logger.i("Send geofence EXIT event for id = ${geofence.requestId}")
                        locationOperationResult.prepareGeofenceEvent(
                            geofence.requestId,
                            GeofenceEventType.EXIT
                        )
                    }
                }

                if (controllerExit) {
                    // Passes true as locationModelChanged and uses the manager's own context,
                    // because this method receives none.
                    geofenceManager.startMonitoring(geofenceManager.context, true, configGeofenceList, logger, locationOperationResult)
                }
            }
        }
    }

    override fun requestInAppReview(activity: Activity, logger: ObsalioLogger) {
        // The request uses the application context when there is one. The launch needs the
        // activity itself and is skipped if the activity is finishing.
        val manager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
        // A failed request is logged both by the branch below and by the mode-0 failure listener.
        // Of the launch listeners, only the failure one sends an event.
        manager.requestReviewFlow()
            .addOnCompleteListener { task ->
                if (task.isSuccessful && !activity.isFinishing) {
                    manager.launchReviewFlow(activity, task.result)
                        .addOnCompleteListener(InAppReviewCallbacks(logger, 1))
                        .addOnFailureListener(InAppReviewCallbacks(logger, 2))
                        .addOnSuccessListener(InAppReviewCallbacks(logger, 3))
                } else {
                    logger.e("In App Review request was failed.")
                }
            }
            .addOnFailureListener(InAppReviewCallbacks(logger, 0))
    }

    override fun trackInstallReferrer(context: Context, referrerSource: String?, referrerTag: String?, callback: InstallReferrerResult) {
        // The connection is started on Dispatchers.IO. InstallReferrerListener ends it after
        // setup, and the catch ends it here only when startConnection itself throws, after
        // reporting the error.
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.IO) {
            val referrerClient = InstallReferrerClient.newBuilder(context).build()

            try {
                referrerClient.startConnection(InstallReferrerListener(referrerClient, callback, referrerSource, referrerTag))
            } catch (e: Exception) {
                callback.onInstallReferrerReceived(
                    null,
                    "Failure on InstallReferrer occurred. Reason :: ${e.localizedMessage}"
                )
                referrerClient.endConnection()
            }
        }
    }

}
