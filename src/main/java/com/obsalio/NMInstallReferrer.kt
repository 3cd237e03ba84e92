/*
 * Turns the platform provider's install referrer result into an analytics event and a broadcast to
 * the app. trackInstallReferrerEvent is the entry point. It asks the registered provider, passing
 * the link and click time stored last time. On success it stores the new pair, then sends the
 * event and broadcasts the params. The helpers are public, so a subclass can reuse them.
 */
package com.obsalio

import android.content.Context
import android.content.Intent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.net.URLDecoder
import java.util.Date

/**
 * Reports the install referrer once per referrer link: an NMInstallReferrerEvent goes to the SDK
 * server and the referrer params are broadcast to the app. The link and click time last reported
 * are kept under "y" and "z".
 */
open class NMInstallReferrer() {

    protected lateinit var context: Context
    protected lateinit var stateManager: StateManager
    protected lateinit var requestSender: RequestSender
    protected lateinit var logger: ObsalioLogger

    /**
     * Sets all four dependencies together, so the stateManager check below stands for all of them.
     */
    constructor(context: Context, stateManager: StateManager, requestSender: RequestSender, logger: ObsalioLogger) : this() {
        this.context = context
        this.stateManager = stateManager
        this.requestSender = requestSender
        this.logger = logger
    }

    /**
     * Uses the registered provider; the HMS variant overrides this.
     */
    open fun trackInstallReferrerEvent() {
        // The no-arg constructor leaves everything unset; in that case the dependencies are
        // resolved lazily from NMSDKModule.
        if (!::stateManager.isInitialized) {
            stateManager = NMSDKModule.getStateManager()
            context = stateManager.context
            requestSender = NMSDKModule.getRequestSender()
            logger = NMSDKModule.getLogger()
        }
        // Without a registered provider nothing happens and nothing is logged.
        val provider = Obsalio.nmProviderComponent ?: return
        provider.trackInstallReferrer(context, stateManager.keyValueStore.get(KEY_REFERRER),
            stateManager.keyValueStore.get(KEY_CLICK_TIME)) { params, error ->
            if (params == null) {
                // A null map means failure. The error is only logged and nothing is stored, so the
                // next call passes the old pair again.
                logger.i("InstallReferrer :: $error")
                return@trackInstallReferrer
            }
            val event = NMInstallReferrerEvent()
            // The times arrive as seconds in strings, e.g. "60" becomes Date(60000). A non-numeric
            // or missing value leaves the field null.
            params["installTime"]?.toLongOrNull()?.let { event.setInstallTime(Date(it * 1000L)) }
            params["clickTime"]?.toLongOrNull()?.let { event.setClickTime(Date(it * 1000L)) }
            event.setReferrerLink(params["referrerLink"])
            // The map can hold null values. For those, completeEvent reads null, just as it does
            // for a missing key.
            @Suppress("UNCHECKED_CAST")
            completeEvent(params as Map<String, String>, event)
            // The pair is stored before the event is sent, so the next call passes it to the
            // provider as the last reported pair.
            stateManager.keyValueStore.put(KEY_CLICK_TIME, params["clickTime"])
            stateManager.keyValueStore.put(KEY_REFERRER, event.getReferrerLink())
            sendInstallReferrerEvent(event)
            broadcastReferrer(context, generateObsalioReferrerParams(event))
        }
    }

    /**
     * True when the referrer is empty or the same link and click time were reported before.
     */
    fun shouldSkipInstallReferrer(referrer: String?, clickTime: String?): Boolean {
        // For example, a non-empty referrer with a null clickTime is skipped.
        if (referrer.isNullOrEmpty() || clickTime.isNullOrEmpty()) return true
        // With nothing stored yet, any non-empty pair counts as new.
        val stored = stateManager.keyValueStore.get(KEY_REFERRER) ?: return false
        // Only the links are trimmed. Stored "a=1 " and referrer "a=1" with equal click times are
        // skipped.
        return stored.trim() == referrer.trim() && stateManager.keyValueStore.get(KEY_CLICK_TIME) == clickTime
    }

    /**
     * Splits the decoded referrer into its key=value pairs; null for an empty referrer.
     */
    fun retrieveReferrerParams(referrer: String?): Map<String, String>? {
        if (referrer.isNullOrEmpty()) return null
        // For example, "source=x&medium=" gives {source=x, medium=""}. limit 2 keeps later '=' in
        // the value ("k=a=b" gives k="a=b"). A key with no '=' maps to "". For duplicate keys, the
        // last one wins.
        return URLDecoder.decode(referrer, "UTF-8").split("&").associate {
            val pair = it.split("=", limit = 2)
            pair[0] to pair.getOrElse(1) { "" }
        }
    }

    fun completeEvent(params: Map<String, String>, event: NMInstallReferrerEvent) {
        // Keys missing from params leave the matching fields null.
        event.fid = params[NMConstans.KEY_FID]
        event.source = params[NMConstans.KEY_SOURCE]
        event.medium = params[NMConstans.KEY_MEDIUM]
        event.campaignName = params[NMConstans.KEY_CAMPAIGN_NAME]
        event.campaignId = params[NMConstans.KEY_CAMPAIGN_ID]
    }

    /**
     * Copies the five campaign fields; deeplink_url is not filled here and stays null.
     */
    fun generateObsalioReferrerParams(event: NMInstallReferrerEvent): ObsalioReferrerParams =
        ObsalioReferrerParams().apply {
            fid = event.fid
            source = event.source
            medium = event.medium
            campaignName = event.campaignName
            campaignId = event.campaignId
        }

    fun sendInstallReferrerEvent(event: NMInstallReferrerEvent) {
        requestSender.sendEvent(event)
    }

    fun broadcastReferrer(context: Context, params: ObsalioReferrerParams) {
        // setPackage limits delivery to this app's own receivers. The params travel as a JSON
        // string.
        context.sendBroadcast(Intent(ACTION_REFERRER_RECEIVED)
            .setPackage(context.packageName)
            .putExtra(KEY_REFERRER_PARAMS, GsonUtil.create().toJson(params)))
    }

    companion object {
        const val KEY_REFERRER = "y"
        const val KEY_CLICK_TIME = "z"
        const val ACTION_REFERRER_RECEIVED = "com.obsalio.referrer.intent.RECEIVE"
        const val KEY_REFERRER_PARAMS = "key.referrer.params"
    }
}

class NMInstallReferrerEvent : ObsalioEvent() {

    @Expose
    @SerializedName("ea")
    private var installTime: Date? = null

    @Expose
    @SerializedName("eb")
    private var clickTime: Date? = null

    @Expose
    @SerializedName("ec")
    private var referrerLink: String? = null

    @Expose
    @SerializedName("ed")
    var fid: String? = null

    @Expose
    @SerializedName("ee")
    var source: String? = null

    @Expose
    @SerializedName("ef")
    var medium: String? = null

    @Expose
    @SerializedName("eg")
    var campaignName: String? = null

    @Expose
    @SerializedName("eh")
    var campaignId: String? = null

    /**
     * Takes a non-null Date; when no time was parsed, the field is left null by not calling this.
     */
    fun setInstallTime(installTime: Date) {
        this.installTime = installTime
    }

    fun setClickTime(clickTime: Date) {
        this.clickTime = clickTime
    }

    fun setReferrerLink(referrerLink: String?) {
        this.referrerLink = referrerLink
    }

    fun getReferrerLink(): String? = referrerLink

    override fun eventCode(): String {
        return "n:ir"
    }
}

/**
 * Referrer values broadcast to the app.
 */
class ObsalioReferrerParams {
    /**
     * Filled from NMInstallReferrerEvent by generateObsalioReferrerParams and serialised with Gson
     * for the broadcast.
     */
    var fid: String? = null
    var source: String? = null
    var medium: String? = null
    var campaignName: String? = null
    var campaignId: String? = null
    var deeplink_url: String? = null
}
