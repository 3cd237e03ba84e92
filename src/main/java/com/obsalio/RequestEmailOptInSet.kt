/*
 * The request body that sets the email subscription flag. It is sent to a fixed path, and the
 * reply is parsed as ResponseCategoryOptInList.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestEmailOptInSet(
        @SerializedName("allowed")
        @Expose
        var allowed: Boolean
) : RequestBase(3) {

    override fun path(): String {
        return "/user/setEmailSubscribeSdk"
    }

    /**
     * This is the opt-in list response type, not a dedicated email response.
     */
    override val responseClass: Class<out ResponseBase>?
        get() = ResponseCategoryOptInList::class.java
}
