/*
 * Tracking event with code "n:shvt" that carries one path string, which Gson writes under the key
 * "eb"; it stays null until setPath runs.
 */
package com.obsalio.events.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class ShowViewTestEvent : ObsalioEvent() {

    @Expose
    @SerializedName("eb")
    private var path: String? = null

    fun setPath(path: String) {
        this.path = path
    }

    override fun eventCode(): String {
        return "n:shvt"
    }
}
