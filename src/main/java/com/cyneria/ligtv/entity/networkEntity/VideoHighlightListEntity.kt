/*
 * Wraps the highlight list returned by the network, and maps the wrapper to its view model.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.VideoHighlightListViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoHighlightListEntity(
    @Json(name = "highlights") val highlights: List<VideoHighlightEntity>? = null
) {

}

/**
 * A null highlights list stays null in the view entity rather than becoming empty.
 */
fun VideoHighlightListEntity.toViewEntity(): VideoHighlightListViewEntity {
    return VideoHighlightListViewEntity(
        this.highlights?.toViewEntityList()

    )
}
