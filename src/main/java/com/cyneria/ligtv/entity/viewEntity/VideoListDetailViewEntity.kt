/*
 * Holds a video list with its detail entries; all properties default to null, and several are
 * typed Any?.
 */
package com.cyneria.ligtv.entity.viewEntity

data class VideoListDetailViewEntity(
    val videoListDescription: Any? = null,
    val videoListDetails: List<VideoDetailViewEntitiy>? = null,
    val videoListId: Long? = null,
    val videoListRewriteId: Any? = null,
    val videoListThumbnail: Any? = null,
    val videoListTitle: Any? = null
)
