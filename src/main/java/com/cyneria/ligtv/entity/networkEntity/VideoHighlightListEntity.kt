package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * highlights is null when the key is absent or JSON null, which differs from an empty array.
 */
@JsonClass(generateAdapter = true)
data class VideoHighlightListEntity(
    @Json(name = "highlights") val highlights: List<VideoHighlightEntity>? = null
) {

}
