/*
 * Holds one video record decoded from JSON by Moshi and converts it to the view entity. Every
 * field is nullable with a null default, so a missing key gives null instead of a parse error.
 */
package com.cyneria.ligtv.entity.networkEntity.watchVideoListDetail

import com.cyneria.ligtv.entity.viewEntity.VideoDetailViewEntitiy
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDetail(
    @Json(name = "creationDate")
    val creationDate: String? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "modifiedDate")
    val modifiedDate: String? = null,
    @Json(name = "rewriteId")
    val rewriteId: String? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "thumbnail")
    val thumbnail: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "video")
    val video: String? = null
) {
    fun toViewEntity(): VideoDetailViewEntitiy {
        // Arguments go by position in declaration order, and six are Strings, so reordering
        // parameters on either side would swap values without a compile error.
        return VideoDetailViewEntitiy(
            creationDate,
            id,
            modifiedDate,
            rewriteId,
            status,
            thumbnail,
            title,
            video
        )
    }
}
