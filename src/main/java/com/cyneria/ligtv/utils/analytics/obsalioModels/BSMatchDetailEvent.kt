/*
 * Analytics event for a match summary. Its fields are written under the short keys, and the code
 * is returned by eventCode.
 */
package com.cyneria.ligtv.utils.analytics.obsalioModels

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * Match-centre summary of a match; the league goes under "ea" like in BSLiveScoreEvent.
 */
class BSMatchDetailEvent : ObsalioEvent() {

    @SerializedName("ea")
    var leagueName: String? = null

    @SerializedName("ef")
    var matchId: String? = null

    @SerializedName("eg")
    var matchName: String? = null

    @SerializedName("eh")
    var homeTeam: String? = null

    @SerializedName("ei")
    var awayTeam: String? = null

    override fun eventCode(): String {
        return EVENT_CODE
    }

    /**
     * The constant lives in a companion, so it is static and is not serialised with the event's
     * fields.
     */
    private companion object {
        const val EVENT_CODE = "mtcdt"
    }
}
