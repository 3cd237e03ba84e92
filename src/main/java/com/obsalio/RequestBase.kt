package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A request to the SDK server. Gson writes the subclass fields as the JSON body (for GET, as query
 * parameters); path() is resolved against the SDK base URL, keeping the base URL's own path.
 */
abstract class RequestBase(@Transient val requestType: Int) {

    abstract fun path(): String

    /**
     * 0 sends a POST with a JSON body, 1 a GET with query parameters.
     */
    open val httpMethod: Int
        get() = 0

    open val responseClass: Class<out ResponseBase>?
        get() = null
}

open class ResponseBase

fun interface ResponseCallback {
    fun onResponse(response: ResponseBase?, error: ObsalioError?)
}

class ResponseCategoryOptInList : ResponseBase()

class ResponseRemoteConfig : ResponseBase()

class RemoteConfigEntry

class ResponseFetchCoupons(
    @Expose
    @SerializedName("coupons")
    val coupons: List<com.obsalio.data.NMCouponDetail>? = null
) : ResponseBase()

/**
 * Answer of the session start. userId, when given, is the SDK server's id for this installation;
 * otherwise the installation id sent with the request stands for it.
 */
class AppConfig(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("isTestDevice")
    val isTestDevice: Boolean = false,
    @SerializedName("trackedViews")
    val trackedViews: List<TrackedItem>? = null,
    @SerializedName("trackedActions")
    val trackedActions: List<TrackedItem>? = null,
    @SerializedName("geofences")
    val geofences: List<ObsalioGeofence>? = null
) : ResponseBase() {

    class TrackedItem(
        @SerializedName("path")
        val path: String? = null,
        @SerializedName("shortCode")
        val shortCode: String? = null
    )
}

/**
 * Starts the session: sent once by Obsalio.init.
 */
class RequestAppConfig(
    @SerializedName("apiKey")
    val apiKey: String?,
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("senderId")
    val senderId: String?,
    @SerializedName("provider")
    val provider: String?
) : RequestBase(3) {

    override fun path(): String = "/app-config"

    override val responseClass: Class<out ResponseBase>
        get() = AppConfig::class.java
}

/**
 * Uploads queued events; each one carries its event code under "code".
 */
class RequestSendEvents(
    @SerializedName("events")
    val events: List<com.google.gson.JsonObject>
) : RequestBase(3) {

    override fun path(): String = "/event/send"
}

class RequestRegisterToken(
    @SerializedName("token")
    val token: String,
    @SerializedName("senderId")
    val senderId: String?,
    @SerializedName("provider")
    val provider: String?
) : RequestBase(3) {

    override fun path(): String = "/push/register"
}

/**
 * type 1 is the notification permission, 2 background location.
 */
class RequestPermissionStatus(
    @SerializedName("type")
    val type: Int,
    @SerializedName("granted")
    val granted: Boolean
) : RequestBase(3) {

    override fun path(): String = "/user/permission"
}

class RequestSendAdId(
    @SerializedName("adId")
    val adId: String?
) : RequestBase(3) {

    override fun path(): String = "/user/adid"
}
