/*
 * Moshi-bound wrapper around an optional list of goal events read from the "collection" key.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerGoalsCollection(

    @Json(name = "collection")
	val collection: List<PlayerGoalEventEntity>? = null
)
