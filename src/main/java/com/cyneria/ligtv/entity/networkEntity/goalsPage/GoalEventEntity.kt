/*
 * Describes one match's goal-highlight record as it comes over the network. Every property is
 * nullable and defaults to null, so any subset of keys can be decoded.
 */
package com.cyneria.ligtv.entity.networkEntity.goalsPage

import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class GoalEventEntity(
	@Json(name = "awayTeam") val awayTeam: Team? = null,
	@Json(name = "highlightPageLink") val highlightPageLink: String? = null,
	@Json(name = "highlightVideoUrl") val highlightVideoUrl: String? = null,
	@Json(name = "homeTeam") val homeTeam: Team? = null,
	@Json(name = "matchDate") val matchDate: Date? = null,
	@Json(name = "matchEvents") val matchEvents: List<MatchEventEntity>? = null,
	@Json(name = "matchId") val matchId: Int? = null,
	@Json(name = "eventsInfo") val eventsInfo: List<EventInfoEntity>? = null,
	@Json(name = "highLightTitle") val highLightTitle: String? = null
)
