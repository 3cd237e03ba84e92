/*
 * Holds one page of live scores from JSON: a date, its display text, and a nullable score list.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveScorePageEntity(
    @Json(name = "date") val date: String? = null,
    @Json(name = "displayDate") val displayDate: String? = null,
    @Json(name = "scores") val scores: List<LiveScoreEntity>? = null
)
