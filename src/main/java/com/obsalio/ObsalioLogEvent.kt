package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reports an SDK problem to the SDK server under a category such as "token" or "inAppReview".
 */
class ObsalioLogEvent(
    @Expose
    @SerializedName("ea")
    val category: String,
    @Expose
    @SerializedName("eb")
    val message: String
) : ObsalioEvent() {

    override fun eventCode(): String {
        return "n:log"
    }
}
