/*
 * Decodes a video list response and maps it to the view entity. Description, rewrite id, thumbnail
 * and title are typed Any?, so they take whatever JSON value arrives.
 */
package com.cyneria.ligtv.entity.networkEntity.watchVideoListDetail

import com.cyneria.ligtv.entity.viewEntity.VideoListDetailViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoListDetail(
    @Json(name = "videoListDescription")
    val videoListDescription: Any? = null,
    @Json(name = "videoListDetails")
    val videoListDetails: List<VideoDetail>? = null,
    @Json(name = "videoListId")
    val videoListId: Long? = null,
    @Json(name = "videoListRewriteId")
    val videoListRewriteId: Any? = null,
    @Json(name = "videoListThumbnail")
    val videoListThumbnail: Any? = null,
    @Json(name = "videoListTitle")
    val videoListTitle: Any? = null
) {
    /**
     * Only the nested details carry over, each through VideoDetail.toViewEntity; a null list stays
     * null.
     */
    fun toViewEntity(): VideoListDetailViewEntity {
        return VideoListDetailViewEntity(
            videoListDetails = videoListDetails?.map { it.toViewEntity() }
        )
    }
}
