/*
 * Carries one event's data; every field is nullable with no default, so each must be given, even
 * as null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class MatchEventViewEntity(
	val eventIdInMatch: Int?,
	val eventQualifiers: List<EventQualifierViewEntity>?,
	val minute: Int?,
	val outcome: Int?,
	val period: PeriodViewEntity?,
	val player: PlayerViewEntity?,
	val second: Int?,
	val team: TeamViewEntity?,
	val timestamp: Int?,
	val type: String?,
	val x: Int?,
	val y: Int?
)
