/*
 * Maps network highlight entities to their view models, one at a time or as a whole list. Fields
 * are copied across by name, except that the image gets a fallback.
 */
@file:JvmName("VideoHighlightEntityKt")

package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.VideoHighlightViewEntity

fun VideoHighlightEntity.toViewEntity(): VideoHighlightViewEntity {
    // The view model takes videoImage when present, else videoThumbnail. For example, image null
    // and thumbnail "t.jpg" give "t.jpg". The thumbnail itself is not passed on.
    return VideoHighlightViewEntity(
        description = this.description,
        highlightId = this.highlightId,
        matchDate = this.matchDate,
        matchId = this.matchId,
        videoDuration = this.videoDuration,
        videoImage = videoImage ?: videoThumbnail,
        videoTitle = this.videoTitle,
        videoUrl = this.videoUrl,
        viewCount = this.viewCount,
        pageLink = this.pageLink
    )
}

/**
 * Keeps list order and size, producing one view entity per element.
 */
fun List<VideoHighlightEntity>.toViewEntityList(): List<VideoHighlightViewEntity> {
    return this.map { it.toViewEntity() }
}
