/*
 * Tracking event with code "n:shv" that carries one code string, which Gson writes under the key
 * "ea"; it stays null until setCode runs.
 */
package com.obsalio.events.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class ShowViewEvent : ObsalioEvent() {

    @Expose
    @SerializedName("ea")
    private var code: String? = null

    fun setCode(code: String) {
        this.code = code
    }

    override fun eventCode(): String {
        return "n:shv"
    }
}
