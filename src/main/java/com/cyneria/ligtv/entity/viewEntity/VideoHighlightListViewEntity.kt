/*
 * Wraps a nullable list of highlight entries, which defaults to null rather than an empty list.
 */
package com.cyneria.ligtv.entity.viewEntity

data class VideoHighlightListViewEntity(
        val highlights: List<VideoHighlightViewEntity>? = null
)
