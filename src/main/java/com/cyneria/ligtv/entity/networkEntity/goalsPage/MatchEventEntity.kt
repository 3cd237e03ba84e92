/*
 * Holds one match event as read from JSON; each property matches its @Json name, and any key
 * absent from the input leaves that property at its null default.
 */
package com.cyneria.ligtv.entity.networkEntity.goalsPage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use MatchEventEntityJsonAdapter rather than reflection.
 */
@JsonClass(generateAdapter = true)
data class MatchEventEntity(
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "eventTeamSide")
    val eventTeamSide: String? = null,
    @Json(name = "goalType")
    val goalType: Int? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "minute")
    val minute: Int? = null,
    @Json(name = "pageLink")
    val pageLink: String? = null,
    @Json(name = "thumbnail")
    val thumbnail: String? = null,
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "videoUrl")
    val videoUrl: String? = null,
    @Json(name = "viewCount")
    val viewCount: Int? = null
)
