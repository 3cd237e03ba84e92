/*
 * Tracking event "n:vat" with two Gson fields, the action type under "ed" and the path under "eb";
 * each stays null until its setter runs.
 */
package com.obsalio.events.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class ViewActionTestEvent : ObsalioEvent() {

    @Expose
    @SerializedName("ed")
    private var actionType: Int? = null

    @Expose
    @SerializedName("eb")
    private var path: String? = null

    fun setActionType(actionType: ViewActionType) {
        // Keeps only the Int value, not the enum.
        this.actionType = actionType.value
    }

    fun setPath(path: String) {
        this.path = path
    }

    override fun eventCode(): String {
        return "n:vat"
    }
}
