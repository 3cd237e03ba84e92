package com.obsalio

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseApp
import java.util.UUID

/**
 * Session state of the SDK: configuration, the answer of the session start, the last push and the
 * push objects waiting for a session.
 */
class StateManager(val context: Context) {

    @Volatile
    var configuration: ObsalioConfiguration? = null

    @Volatile
    var isSDKStarted = false

    @Volatile
    var isPopupPresentationEnabled = false

    @Volatile
    var currentActivity: Activity? = null

    /**
     * Firebase app other than the default one that receives the SDK's pushes, when the app has one.
     */
    var secondaryFirebaseApp: FirebaseApp? = null

    val keyValueStore: Storage by lazy { NMSDKModule.getStorage() }

    @Volatile
    var identifiers = Identifiers(null)
        private set

    @Volatile
    private var appConfig = AppConfig()

    /**
     * Open event of a push opened before the session had a user; sent when the session starts.
     */
    @Volatile
    var pendingPushOpenEvent: EventPushOpen? = null

    var lastPushId: String? = null
        private set
    var lastPushInstanceId: String? = null
        private set

    /**
     * Made once per installation and kept.
     */
    val installationId: String
        get() = keyValueStore.get(KEY_INSTALLATION_ID) ?: UUID.randomUUID().toString().also {
            keyValueStore.put(KEY_INSTALLATION_ID, it)
        }

    val senderId: String?
        get() = configuration?.firebaseSenderId

    /**
     * Base URL of the SDK server: the app's backend setting.
     */
    val base: String
        get() = NmPreferences().getBase()

    fun getAppConfig(): AppConfig = appConfig

    fun updatePushIdAndPushInstanceId(pushId: String?, pushInstanceId: String?) {
        lastPushId = pushId
        lastPushInstanceId = pushInstanceId
    }

    /**
     * Stores the push object under "wpo" after delayMillis; null clears it.
     */
    fun setWaitingPushObjectDelayed(pushObject: ObsalioPushObject?, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            keyValueStore.put(KEY_WAITING_PUSH_OBJECT, pushObject?.let { GsonUtil.create().toJson(it) })
        }, delayMillis)
    }

    /**
     * Called with the answer of the session start, which gives the session its user. A push opened
     * while there was no session is handled now: its open event is sent and its action runs.
     */
    fun onSessionStarted(config: AppConfig) {
        appConfig = config
        identifiers = Identifiers(config.userId ?: installationId)
        val requestSender = NMSDKModule.getRequestSender()
        pendingPushOpenEvent?.let {
            pendingPushOpenEvent = null
            requestSender.sendEvent(it)
        }
        val waiting = keyValueStore.get(KEY_WAITING_PUSH_OBJECT) ?: return
        keyValueStore.put(KEY_WAITING_PUSH_OBJECT, null)
        val pushObject = GsonUtil.create().fromJson(waiting, ObsalioPushObject::class.java) ?: return
        updatePushIdAndPushInstanceId(pushObject.pushId, pushObject.pushInstanceId)
        requestSender.sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId))
        ObsalioKoin.get(ActionManager::class.java).performAction(context, pushObject.pushAction)
    }

    class Identifiers(val userId: String?)

    companion object {
        const val KEY_WAITING_PUSH_OBJECT = "wpo"
        const val KEY_INSTALLATION_ID = "iid"
    }
}
