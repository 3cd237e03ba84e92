/*
 * Holds one favourite team's id and name, read from the JSON keys topicId and topicName.
 */
package com.cyneria.ligtv.entity.networkEntity.favoriteTeam

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteTeamEntity(
        @Json(name = "topicId")
        val topicId: Int,
        @Json(name = "topicName")
        val topicName: String
)
