/*
 * Holds one video highlight as it arrives over the network, with every property nullable so that
 * missing or null JSON keys still produce an object. Moshi's generated adapter reads and writes
 * it, and a separate mapper turns it into the view-layer model.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only the image and thumbnail have no constructor default, so Kotlin callers must pass both;
 * duration, title and URL default to an empty string rather than null.
 */
@JsonClass(generateAdapter = true)
data class VideoHighlightEntity(

    @Json(name = "description") val description: String? = null,
    @Json(name = "highlightId") val highlightId: Long? = null,
    @Json(name = "matchDate") val matchDate: Date? = null,
    @Json(name = "matchId") val matchId: Long? = null,
    @Json(name = "pageLink") val pageLink: String? = null,
    @Json(name = "videoDuration") val videoDuration: String? = "",
    @Json(name = "videoImage") val videoImage: String?,
    @Json(name = "videoThumbnail") val videoThumbnail: String?,
    @Json(name = "videoTitle") val videoTitle: String? = "",
    @Json(name = "videoUrl") val videoUrl: String? = "",
    @Json(name = "viewCount") val viewCount: Long? = null
) {

}
