/*
 * Holds the goal events decoded from the JSON key events, null when that key is absent or null.
 */
package com.cyneria.ligtv.entity.networkEntity.goalsPage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoalEventListEntity(
	@Json(name = "events") val events: List<GoalEventEntity>? = null
)
