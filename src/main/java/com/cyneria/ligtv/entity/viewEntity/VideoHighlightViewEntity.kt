/*
 * Carries one video highlight for display; every field is nullable, so readers must handle any
 * missing value.
 */
package com.cyneria.ligtv.entity.viewEntity

import java.util.Date

data class VideoHighlightViewEntity(
    val description: String?,
    val highlightId: Long?,
    val matchDate: Date?,
    val matchId: Long?,
    val videoDuration: String?,
    val videoImage: String?,
    val videoTitle: String?,
    val videoUrl: String?,
    val viewCount: Long?,
    val pageLink: String?
)
