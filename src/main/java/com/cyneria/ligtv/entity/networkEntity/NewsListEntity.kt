/*
 * Decoded news response: news list, a single News under NewsByReWriteId, related news, and untyped
 * tags, each defaulting to null.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsListEntity(
    @Json(name = "News") val news: List<News>? = null,
    @Json(name = "NewsByReWriteId") val newsByReWriteID: News? = null,
    @Json(name = "RelatedNews") val relatedNews: List<News>? = null,
    @Json(name = "Tags") val tags: Any? = null
)
