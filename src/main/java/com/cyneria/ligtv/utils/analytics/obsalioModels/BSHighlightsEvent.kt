package com.cyneria.ligtv.utils.analytics.obsalioModels

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent
import java.util.Date

/**
 * Highlight or goal video of a match. The video keys follow BSPlayEvent and the match date goes
 * under "fi" like the news date.
 */
class BSHighlightsEvent : ObsalioEvent() {

    @SerializedName("ea")
    var videoName: String? = null

    @SerializedName("eb")
    var videoType: String? = null

    @SerializedName("ee")
    var videoId: String? = null

    @SerializedName("ef")
    var matchId: String? = null

    @SerializedName("eg")
    var matchName: String? = null

    @SerializedName("eh")
    var homeTeam: String? = null

    @SerializedName("ei")
    var awayTeam: String? = null

    @SerializedName("fi")
    var matchDate: Date? = null

    override fun eventCode(): String {
        return EVENT_CODE
    }

    private companion object {
        const val EVENT_CODE = "hlgvw"
    }
}
