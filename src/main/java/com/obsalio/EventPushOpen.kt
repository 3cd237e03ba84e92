/*
 * Defines the SDK's push opened and push dismissed events. Both send the push id under the same
 * key. @JvmOverloads lets Java callers leave out actionId.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventPushOpen @JvmOverloads constructor(
    @Expose
    @SerializedName("ea")
    val pushId: String?,
    @Expose
    @SerializedName("eb")
    val pushInstanceId: String?,
    @Expose
    @SerializedName("ec")
    val actionId: String? = null
) : ObsalioEvent() {

    override fun eventCode(): String {
        return "n:op"
    }
}

class EventPushDismiss(
    @Expose
    @SerializedName("ea")
    val pushId: String?
) : ObsalioEvent() {

    override fun eventCode(): String {
        return "n:dm"
    }
}
